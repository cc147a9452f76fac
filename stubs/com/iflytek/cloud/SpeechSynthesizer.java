// Stand-in for the iFlytek MSC speech SDK's SpeechSynthesizer. There is no speaker and no iFlytek
// cloud here: the whole text is buffered at once, then one character is "spoken" every
// CHAR_MILLIS on the main thread; synthesizing to a file writes that much 16 kHz 16-bit silence.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Speaks by timer: mSpeak is reposted every CHAR_MILLIS until each character is counted, and
 * pause, resume and stop remove or repost it.
 */
public class SpeechSynthesizer extends SpeechEngine {

	public static final int ERROR_EMPTY_TEXT = 2;
	public static final int ERROR_WRITE = 3;
	public static final int CHAR_MILLIS = 200;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private SynthesizerListener mListener;
	private String mText;
	private int mSpoken;
	private boolean mSpeaking;
	private boolean mPaused;

	public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
		// The InitListener is never called here, unlike the SDK, which reports its engine's start
		// through onInit.
		return new SpeechSynthesizer();
	}

	public int startSpeaking(String text, SynthesizerListener listener) {
		if (TextUtils.isEmpty(text)) {
			return ERROR_EMPTY_TEXT;
		}
		stopSpeaking();
		mText = text;
		mListener = listener;
		mSpoken = 0;
		mSpeaking = true;
		listener.onSpeakBegin();
		listener.onBufferProgress(100, 0, text.length(), null);
		mHandler.postDelayed(mSpeak, CHAR_MILLIS);
		return 0;
	}

	private final Runnable mSpeak = new Runnable() {
		@Override
		public void run() {
			mSpoken++;
			mListener.onSpeakProgress(mSpoken * 100 / mText.length(), mSpoken - 1, mSpoken);
			if (mSpoken < mText.length()) {
				mHandler.postDelayed(this, CHAR_MILLIS);
			} else {
				mSpeaking = false;
				mListener.onCompleted(null);
			}
		}
	};

	public void pauseSpeaking() {
		if (mSpeaking && !mPaused) {
			mPaused = true;
			mHandler.removeCallbacks(mSpeak);
			mListener.onSpeakPaused();
		}
	}

	public void resumeSpeaking() {
		if (mPaused) {
			mPaused = false;
			mHandler.postDelayed(mSpeak, CHAR_MILLIS);
			mListener.onSpeakResumed();
		}
	}

	public void stopSpeaking() {
		mHandler.removeCallbacks(mSpeak);
		mSpeaking = false;
		mPaused = false;
	}

	public boolean isSpeaking() {
		return mSpeaking;
	}

	public int synthesizeToUri(String text, String uri, SynthesizerListener listener) {
		if (TextUtils.isEmpty(text)) {
			return ERROR_EMPTY_TEXT;
		}
		try (FileOutputStream out = new FileOutputStream(uri)) {
			out.write(new byte[text.length() * CHAR_MILLIS * 32]);
			listener.onCompleted(null);
		} catch (IOException e) {
			listener.onCompleted(new SpeechError(ERROR_WRITE, e.getMessage()));
		}
		return 0;
	}
}
