// Stand-in for the app engine's UZModuleContext: one JavaScript call's arguments, and the way
// back for its callbacks to whoever made the context.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONArray;
import org.json.JSONObject;

public class UZModuleContext {

	/** Gets each callback; delete says the call is over. err is null on success. */
	public interface Callback {
		void onCallback(boolean success, JSONObject ret, JSONObject err, boolean delete);
	}

	private final JSONObject mArgs;
	private final Callback mCallback;

	public UZModuleContext(JSONObject args, Callback callback) {
		mArgs = args;
		mCallback = callback;
	}

	public String optString(String key) {
		return mArgs.optString(key);
	}

	public String optString(String key, String fallback) {
		return mArgs.optString(key, fallback);
	}

	public boolean optBoolean(String key, boolean fallback) {
		return mArgs.optBoolean(key, fallback);
	}

	public int optInt(String key) {
		return mArgs.optInt(key);
	}

	public int optInt(String key, int fallback) {
		return mArgs.optInt(key, fallback);
	}

	public JSONObject optJSONObject(String key) {
		return mArgs.optJSONObject(key);
	}

	public JSONArray optJSONArray(String key) {
		return mArgs.optJSONArray(key);
	}

	public boolean isNull(String key) {
		return mArgs.isNull(key);
	}

	public void success(JSONObject ret, boolean delete) {
		mCallback.onCallback(true, ret, null, delete);
	}

	public void error(JSONObject ret, JSONObject err, boolean delete) {
		mCallback.onCallback(false, ret, err, delete);
	}
}
