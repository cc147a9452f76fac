/*
 * Wraps one iFlytek SpeechRecognizer for the UzVoiceRecognizer module. setParameters copies call
 * arguments into it, start, stop and cancel drive listening, and mRecognizerListener turns
 * recogniser events into callbacks on the per-event contexts the module holds. Volume changes also
 * redraw every HUD view the module keeps, whether or not a volume listener is set, and
 * recognizeResultCallback nests each result as a JSON object. A nonzero start code is thrown as an
 * Exception naming startListening and the code.
 */
package com.dorrobex.sdk.voiceRecognizer;

import android.os.Bundle;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.Iterator;

import org.json.JSONObject;

public class AboutRecognize {
    UzVoiceRecognizer mUZModule;
    // 识别对象
    SpeechRecognizer mIat;

    public AboutRecognize(UZModule uzModule) {
        mUZModule = (UzVoiceRecognizer) uzModule;
        // The cast ties this class to UzVoiceRecognizer; the recogniser is created with no init
        // listener.
        mIat = SpeechRecognizer.createRecognizer(mUZModule.getContext(), null);
    }

    /**
     * Each argument of the call becomes a recogniser parameter of the same name.
     */
    public void setParameters(UZModuleContext moduleContext) {
        Iterator<String> keys = moduleContext.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            mIat.setParameter(key, moduleContext.optString(key));
        }
    }

    public void startSpeechRecognizer(UZModuleContext moduleContext) throws Exception {
        // Results, errors and volume come later through mRecognizerListener; the call's own
        // context is not used.
        int code = mIat.startListening(mRecognizerListener);
        if (code != 0) {
            throw new Exception("startListening: " + code);
        }
    }

    public void stopSpeechRecognizer() throws Exception {
        mIat.stopListening();
    }

    public void cancelSpeechRecognizer() throws Exception {
        mIat.cancel();
        // Cancelling is reported to the recognizeCancel context right after cancel returns.
        mUZModule.donothingCallback(mUZModule.mModuleContext_recognizeCancel);
    }

    public boolean isSpeechRecognizer() throws Exception {
        return mIat.isListening();
    }

    RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            mUZModule.donothingCallback(mUZModule.mModuleContext_beginOfSpeech);
        }

        @Override
        public void onEndOfSpeech() {
            mUZModule.donothingCallback(mUZModule.mModuleContext_onEndOfSpeech);
        }

        @Override
        public void onResult(RecognizerResult result, boolean isLast) {
            recognizeResultCallback(mUZModule.mModuleContext_recognizeResult,
                    result.getResultString(), isLast);
        }

        @Override
        public void onError(SpeechError error) {
            // The SDK error code is passed for both numeric arguments of onErrorCallback.
            mUZModule.onErrorCallback(mUZModule.mModuleContext_onError,
                    error.getErrorCode(), error.getErrorCode(),
                    error.getMessage());
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // 所有hud的线条随音量变化
            for (RecognizerDialogView dialog : mUZModule.getDialogViews().values()) {
                dialog.setmLineLength(volume);
            }
            if (mUZModule.mModuleContext_volume == null) {
                return;
            }
            try {
                JSONObject result = new JSONObject();
                result.put("volume", volume);
                mUZModule.mModuleContext_volume.success(result, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 识别结果回调
     */
    public void recognizeResultCallback(UZModuleContext moduleContext, String text, boolean isLast) {
        // A result with no context held for it is dropped.
        if (moduleContext == null) {
            return;
        }
        try {
            JSONObject result = new JSONObject();
            // The result string is parsed so that it nests as an object, for example {"ws":[]};
            // text that is not JSON throws, is caught below, and that result is lost.
            result.put("recognizeResult", new JSONObject(text));
            result.put("isLast", isLast);
            moduleContext.success(result, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
