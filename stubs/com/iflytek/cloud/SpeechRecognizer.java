// Stand-in for the iFlytek MSC speech SDK's SpeechRecognizer. There is no microphone and no
// iFlytek cloud here: a started recogniser hears nothing, so stopping it ends the speech with an
// error saying that no speech was heard. Volume and results never come from it.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer extends SpeechEngine {

	public static final int ERROR_NO_SPEECH = 1;
	private RecognizerListener mListener;
	private boolean mListening;

	public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
		return new SpeechRecognizer();
	}

	public int startListening(RecognizerListener listener) {
		mListener = listener;
		mListening = true;
		listener.onBeginOfSpeech();
		return 0;
	}

	public void stopListening() {
		if (mListening) {
			mListening = false;
			mListener.onEndOfSpeech();
			mListener.onError(new SpeechError(ERROR_NO_SPEECH, "no speech was heard"));
		}
	}

	public void cancel() {
		mListening = false;
	}

	public boolean isListening() {
		return mListening;
	}
}
