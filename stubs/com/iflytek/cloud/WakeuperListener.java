// Stand-in for the iFlytek MSC speech SDK's WakeuperListener: what a VoiceWakeuper reports.
package com.iflytek.cloud;

import android.os.Bundle;

public interface WakeuperListener {
	void onBeginOfSpeech();

	void onResult(WakeuperResult result);

	void onError(SpeechError error);

	void onEvent(int eventType, int arg1, int arg2, Bundle obj);

	void onVolumeChanged(int volume);
}
