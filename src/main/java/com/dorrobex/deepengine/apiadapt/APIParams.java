/*
 * Exposes call arguments as a JSONObject or a string, and by key as a string or a nested
 * APIParams.
 */
package com.dorrobex.deepengine.apiadapt;

import org.json.JSONObject;

public interface APIParams {

	public JSONObject asJSONObject();

	public APIParams optArguments(String key);

	public String optString(String key);

	public String stringify();
}
