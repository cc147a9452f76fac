// Stand-in for the iFlytek MSC speech SDK's VoiceWakeuper. There is no microphone here, so a
// started wakeuper only listens until it is stopped; no wakeup word is ever heard.
package com.iflytek.cloud;

import android.content.Context;

public class VoiceWakeuper extends SpeechEngine {

	private static VoiceWakeuper sWakeuper;
	private boolean mListening;

	public static VoiceWakeuper createWakeuper(Context context, InitListener listener) {
		sWakeuper = new VoiceWakeuper();
		return sWakeuper;
	}

	public static VoiceWakeuper getWakeuper() {
		return sWakeuper;
	}

	public int startListening(WakeuperListener listener) {
		mListening = true;
		listener.onBeginOfSpeech();
		return 0;
	}

	public void stopListening() {
		mListening = false;
	}

	public void cancel() {
		mListening = false;
	}

	public boolean isListening() {
		return mListening;
	}
}
