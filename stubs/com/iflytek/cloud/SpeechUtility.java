// Stand-in for the iFlytek MSC speech SDK's SpeechUtility. There is no iFlytek cloud to log in
// to here, so creating the utility always succeeds.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

	public static SpeechUtility createUtility(Context context, String params) {
		return new SpeechUtility();
	}
}
