// Stand-in for the app engine's UZModuleContext: one JavaScript call's arguments, and the way
// back for its callbacks to whoever made the context.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONException;
import org.json.JSONObject;

/** The arguments are this JSON object itself, so optString and the like mean what they mean there. */
public class UZModuleContext extends JSONObject {

	/** Gets each callback; delete says the call is over. err is null on success. */
	public interface Callback {
		void onCallback(boolean success, JSONObject ret, JSONObject err, boolean delete);
	}

	private final Callback mCallback;

	public UZModuleContext(String args, Callback callback) throws JSONException {
		super(args);
		mCallback = callback;
	}

	public void success(JSONObject ret, boolean delete) {
		mCallback.onCallback(true, ret, null, delete);
	}

	public void error(JSONObject ret, JSONObject err, boolean delete) {
		mCallback.onCallback(false, ret, err, delete);
	}
}
