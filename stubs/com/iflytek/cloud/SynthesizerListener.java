// Stand-in for the iFlytek MSC speech SDK's SynthesizerListener: what a SpeechSynthesizer reports.
package com.iflytek.cloud;

public interface SynthesizerListener {
	void onSpeakBegin();

	void onBufferProgress(int percent, int beginPos, int endPos, String info);

	void onSpeakPaused();

	void onSpeakResumed();

	void onSpeakProgress(int percent, int beginPos, int endPos);

	/** error is null when all went well. */
	void onCompleted(SpeechError error);
}
