// Stand-in for the iFlytek MSC speech SDK's RecognizerResult: the cloud's JSON text of a result.
// Only iFlytek's cloud makes these; no result is made up here.
package com.iflytek.cloud;

public class RecognizerResult {

	private final String mResult;

	public RecognizerResult(String result) {
		mResult = result;
	}

	public String getResultString() {
		return mResult;
	}
}
