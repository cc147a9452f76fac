/*
 * Wraps one iFlytek SpeechSynthesizer for the UzVoiceRecognizer module, created in the constructor
 * and shared by every method. setParameters copies call arguments into it, startRead speaks text,
 * startSynthesize writes speech to a file, and the pause, resume, stop and query methods act on
 * the current playback. Spoken playback reports through the single mSynthesizerListener, which
 * forwards each event to the context the module holds for that event. File synthesis instead
 * answers the caller's own context from a listener made per call. A nonzero start code from the
 * SDK is thrown as an Exception naming the SDK call and the code, for the caller to turn into an
 * answer.
 */
package com.dorrobex.sdk.voiceRecognizer;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.Iterator;

import org.json.JSONObject;

public class AboutRead {
    UzVoiceRecognizer mUZModule;
    // 合成对象
    SpeechSynthesizer mTts;

    /**
     * The cast means the module passed in must be a UzVoiceRecognizer, whose per-event contexts
     * the listeners below read; the synthesizer is created with no init listener.
     */
    public AboutRead(UZModule uzModule) {
        mUZModule = (UzVoiceRecognizer) uzModule;
        mTts = SpeechSynthesizer.createSynthesizer(mUZModule.getContext(), null);
    }

    /**
     * Each argument of the call becomes a synthesizer parameter of the same name.
     */
    public void setParameters(UZModuleContext moduleContext) {
        Iterator<String> keys = moduleContext.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString hands every value over as text, so numeric or boolean arguments reach the
            // synthesizer in their string form.
            mTts.setParameter(key, moduleContext.optString(key));
        }
    }

    public void startRead(UZModuleContext moduleContext) throws Exception {
        // A return of 0 only means speaking was accepted; playback events and completion arrive
        // later on mSynthesizerListener.
        int code = mTts.startSpeaking(moduleContext.optString("text"), mSynthesizerListener);
        if (code != 0) {
            throw new Exception("startSpeaking: " + code);
        }
    }

    /**
     * Writes the speech of "text" to "path" and answers the call itself once that is done or has
     * failed.
     */
    public void startSynthesize(final UZModuleContext moduleContext) throws Exception {
        String path = mUZModule.makeRealPath(moduleContext.optString("path"));
        // 去掉 "file://" 前缀
        if (path.startsWith("file://")) {
            path = path.substring(7);
        }
        int code = mTts.synthesizeToUri(moduleContext.optString("text"), path,
                new SynthesizerListener() {
                    @Override
                    public void onCompleted(SpeechError error) {
                        if (error == null) {
                            // Success passes an empty code and message; a failure passes the SDK
                            // error code as text, with its message.
                            new Utill(mUZModule).UzResponse(moduleContext, true, "", "");
                        } else {
                            new Utill(mUZModule).UzResponse(moduleContext, false,
                                    error.getErrorCode() + "", error.getMessage());
                        }
                    }

                    @Override
                    public void onSpeakBegin() {
                    }

                    @Override
                    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
                    }

                    @Override
                    public void onSpeakPaused() {
                    }

                    @Override
                    public void onSpeakResumed() {
                    }

                    @Override
                    public void onSpeakProgress(int percent, int beginPos, int endPos) {
                    }
                });
        if (code != 0) {
            throw new Exception("synthesizeToUri: " + code);
        }
    }

    public void pauseRead() throws Exception {
        mTts.pauseSpeaking();
    }

    public void resumeRead() throws Exception {
        mTts.resumeSpeaking();
    }

    public void stopRead() throws Exception {
        mTts.stopSpeaking();
        // Stopping is reported to the readCancel context right after stopSpeaking returns.
        mUZModule.donothingCallback(mUZModule.mModuleContext_readCancel);
    }

    public boolean isReading() throws Exception {
        return mTts.isSpeaking();
    }

    private SynthesizerListener mSynthesizerListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            mUZModule.donothingCallback(mUZModule.mModuleContext_readBegin);
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            progressCallback(mUZModule.mModuleContext_readBufferProgress, percent, beginPos, endPos);
        }

        @Override
        public void onSpeakPaused() {
            mUZModule.donothingCallback(mUZModule.mModuleContext_readPause);
        }

        @Override
        public void onSpeakResumed() {
            mUZModule.donothingCallback(mUZModule.mModuleContext_readResumed);
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            progressCallback(mUZModule.mModuleContext_readProgress, percent, beginPos, endPos);
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
                mUZModule.donothingCallback(mUZModule.mModuleContext_readComplete);
            } else {
                // A failed completion goes to the same readComplete context as a successful one,
                // but through onErrorCallback with the SDK code.
                mUZModule.onErrorCallback(mUZModule.mModuleContext_readComplete,
                        error.getErrorCode(), error.getErrorCode(), error.getMessage());
            }
        }
    };

    /**
     * 缓冲与朗读进度回调
     */
    public void progressCallback(UZModuleContext moduleContext, int percent, int beginPos, int endPos) {
        // An event with no context held for it is dropped.
        if (moduleContext == null) {
            return;
        }
        try {
            JSONObject result = new JSONObject();
            result.put("percent", percent);
            result.put("beginPos", beginPos);
            result.put("endPos", endPos);
            // The false flag keeps the context from being deleted, since progress arrives many
            // times during one reading.
            moduleContext.success(result, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
