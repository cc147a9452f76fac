// Stand-in for the iFlytek MSC speech SDK's SpeechError: an error code and its message.
package com.iflytek.cloud;

public class SpeechError extends Exception {

	private final int mErrorCode;

	public SpeechError(int errorCode, String message) {
		super(message);
		mErrorCode = errorCode;
	}

	public int getErrorCode() {
		return mErrorCode;
	}
}
