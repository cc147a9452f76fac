/*
 * Wraps the iFlytek VoiceWakeuper for the UzVoiceRecognizer module. wakeupConfig resolves a
 * wake-word resource path and sets the engine parameters that the next startWakeup listens with,
 * so configuration is expected before starting. stopWakeup, cancelWakeup and listening act on the
 * same engine, and the shared listener turns engine events into callbacks on context fields held
 * by the module.
 */
package com.dorrobex.sdk.voiceRecognizer;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.VoiceWakeuper;
import com.iflytek.cloud.WakeuperListener;
import com.iflytek.cloud.WakeuperResult;
import com.iflytek.cloud.util.ResourceUtil;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;

public class AboutWakeup {
    UzVoiceRecognizer mUZModule;
    // 唤醒对象
    VoiceWakeuper mIvw;
    // 语音唤醒
    private String keep_alive = "1";

    public AboutWakeup(UZModule uzModule) {
        // The cast requires the passed module to be a UzVoiceRecognizer, since the callback
        // contexts read by the listener are fields of that class.
        mUZModule = (UzVoiceRecognizer) uzModule;
        mIvw = VoiceWakeuper.createWakeuper(mUZModule.getContext(), null);
    }

    public void wakeupConfig(UZModuleContext moduleContext) {
        // The engine is fetched again on every call, so configuration applies to whatever instance
        // getWakeuper returns.
        mIvw = VoiceWakeuper.getWakeuper();
        String android_wordPath = moduleContext
                .optString("android_wordPath", "");
        String iOS_wordPath = moduleContext.optString("wordPath", "");
        String tempPath = "";
        // The Android-specific path wins, and wordPath is used only when android_wordPath is empty
        // or absent.
        if (!TextUtils.isEmpty(android_wordPath)) {
            tempPath = mUZModule.makeRealPath(android_wordPath);
        } else {
            tempPath = mUZModule.makeRealPath(iOS_wordPath);
        }
        Log.e("tempPath", tempPath);
        String resPath = "";
        // An asset path is cut down to the part starting at "widget", so
        // ".../android_asset/widget/res/w.jet" becomes "widget/res/w.jet". A path that contains
        // android_asset but not widget makes indexOf return -1, and substring then throws.
        if (tempPath.contains("android_asset")) {
            String name = tempPath.substring(tempPath
                    .indexOf("widget"));
            resPath = ResourceUtil.generateResourcePath(mUZModule.getContext(),
                    ResourceUtil.RESOURCE_TYPE.assets, name);
        } else {
            // 去掉 "file://" 前缀
            String filePath = tempPath.substring(7);
            resPath = ResourceUtil.generateResourcePath(mUZModule.getContext(),
                    ResourceUtil.RESOURCE_TYPE.path, filePath);
        }
        mIvw.setParameter("params", null);
        // The threshold is sent only when the caller supplies one; otherwise no ivw_threshold
        // parameter is set here.
        if (moduleContext.optString("threshold", null) != null) {
            // 设置唤醒阈值
            mIvw.setParameter("ivw_threshold",
                    moduleContext.optString("threshold", "0:20;"));
        }
        // 设置唤醒业务类型
        mIvw.setParameter("sst", "wakeup");
        mIvw.setParameter("keep_alive", keep_alive);
        // 设置唤醒资源路径
        mIvw.setParameter("ivw_res_path", resPath);
    }

    public int startWakeup() throws Exception {
        // Returns the status code from startListening unchanged, and all later engine events go to
        // mWakeuperListener.
        return mIvw.startListening(mWakeuperListener);
    }

    public void stopWakeup() throws Exception {
        mIvw.stopListening();
        // The end-of-speech context is notified directly after stopping, rather than waiting for
        // an engine event.
        mUZModule
                .donothingCallback(mUZModule.mModuleContext_onEndOfWakeupSpeech);
    }

    public void cancelWakeup() throws Exception {
        mIvw.cancel();
    }

    public boolean listening() throws Exception {
        return mIvw.isListening();
    }

    private WakeuperListener mWakeuperListener = new WakeuperListener() {
        @Override
        public void onBeginOfSpeech() {
            mUZModule
                    .donothingCallback(mUZModule.mModuleContext_beginOfWakeupSpeech);
        }

        @Override
        public void onResult(WakeuperResult result) {
            String text = result.getResultString();
            wakeupResultCallback(mUZModule.mModuleContext_wakeupResult, text);
        }

        @Override
        public void onError(SpeechError error) {
            mUZModule.onErrorCallback(mUZModule.mModuleContext_onWakeupError,
                    error.getErrorCode(), error.getErrorCode(),
                    error.getMessage());
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 识别结果
            if (22001 == eventType) {
                RecognizerResult reslut = ((RecognizerResult) obj
                        .get("rec_result"));
            }
        }

        @Override
        public void onVolumeChanged(int volume) {
            wakeupVolumeCallback(mUZModule.mModuleContext_wakeupVolume, volume);
        }
    };

    /**
     * wakeup结果回调
     */
    public void wakeupResultCallback(UZModuleContext moduleContext, String text) {
        if (moduleContext == null) {
            return;
        }
        try {
            JSONObject result = new JSONObject();
            // The text must be a JSON object. If parsing fails, the exception is printed and no
            // callback is sent.
            result.put("wakeupResult", new JSONObject(text));
            // Passing false keeps the context registered, matching the deleteCallback flag in
            // Utill.UzResponse, so every later wake-up reaches the same callback.
            moduleContext.success(result, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * wakeup的音量回调
     */
    public void wakeupVolumeCallback(UZModuleContext moduleContext, int v) {
        if (moduleContext == null) {
            return;
        }
        try {
            JSONObject result = new JSONObject();
            result.put("volume", v);
            moduleContext.success(result, false);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
