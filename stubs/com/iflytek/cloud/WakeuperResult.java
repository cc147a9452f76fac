// Stand-in for the iFlytek MSC speech SDK's WakeuperResult: the cloud's JSON text of a wakeup result.
// Only iFlytek's cloud makes these; no result is made up here.
package com.iflytek.cloud;

public class WakeuperResult {

	private final String mResult;

	public WakeuperResult(String result) {
		mResult = result;
	}

	public String getResultString() {
		return mResult;
	}
}
