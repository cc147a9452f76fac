/*
 * Exposes iFlytek speech recognition, read-aloud synthesis and voice wakeup to JavaScript, along
 * with recording HUD views drawn over the page. jsmethod_createUtility must succeed first, because
 * it alone creates the three helper objects; until then every recognize, read and wakeup method
 * answers only with an "is null" error. Event listeners are registered by name into public context
 * fields, which the helpers built with this module can reach. HUD views live in dialogViews under
 * generated ids that JS passes back to hide, show or close them, and recognizeStop also stops
 * every open HUD. Most replies are a {status, msg} object sent on the caller's context.
 */
package com.dorrobex.sdk.voiceRecognizer;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import com.iflytek.cloud.SpeechUtility;
import com.uzmap.pkg.uzcore.UZCoreUtil;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every jsmethod_ reply, errors included, goes through the context's success channel; the status
 * field tells callers whether the call worked.
 */
public class UzVoiceRecognizer extends UZModule {

	/**
	 * Each of these wakeup event fields holds the context most recently registered for its name by
	 * addEventListener, or null after removeEventListener.
	 */
	public UZModuleContext mModuleContext_beginOfWakeupSpeech;		//语音唤醒事件。唤醒引擎准备就绪，此时可以进行语音唤醒
	public UZModuleContext mModuleContext_onEndOfWakeupSpeech;		//语音唤醒事件。唤醒引擎结束录音
	public UZModuleContext mModuleContext_onWakeupError;			//语音唤醒事件。唤醒引擎或服务端发生错误或异常
	public UZModuleContext mModuleContext_wakeupResult;				//语音唤醒事件。唤醒引擎返回结果
	public UZModuleContext mModuleContext_wakeupVolume;				//语音唤醒事件。唤醒引擎返回音量

	/**
	 * Stays null until createUtility succeeds, so the wakeup methods fail with "mAboutWakeup is
	 * null" before that.
	 */
	private AboutWakeup mAboutWakeup;	//唤醒
	
	
	public UzVoiceRecognizer(UZWebView webView) {
		// Only hands the web view to UZModule; no speech object exists until createUtility runs.
		super(webView);
		
	}

	//createUtility
	public void jsmethod_createUtility(UZModuleContext context) {
		try {
			// Builds the init string, e.g. android_appid "abc" gives
			// "appid=abc,engine_mode=msc,force_login=true"; a missing appid leaves "appid=" with
			// nothing after it.
			StringBuffer param = new StringBuffer();
			param.append("appid="+context.optString("android_appid", ""));
			param.append(",");
			param.append("engine_mode=msc");
			param.append(",");
			//设置默认登录行为
			param.append("force_login=true");
			
			// A null return means initialisation failed, and the helpers are not created, so the
			// other methods keep reporting "is null".
			if(SpeechUtility.createUtility(context(), param.toString())==null){
				errCallback(context, "createUtility失败");
			}else{
				// The success reply is sent before the helpers are constructed, so an exception
				// from any constructor reaches the catch below and a second reply, with status
				// false, goes to the same context.
				sucCallback(context, "成功");
				// Each successful call builds new helpers and replaces the earlier ones, which
				// drops the listeners' earlier owners but keeps the registered context fields.
				mAboutRecognize = new AboutRecognize(this);
				
				mAboutRead = new AboutRead(this);
				
				mAboutWakeup = new AboutWakeup(this);
				
			}

		} catch (Exception e) {
			e.printStackTrace();
			errCallback(context, "失败："+e.getMessage());
		}
	}	
	
	//addEventListener
	public void jsmethod_addEventListener(UZModuleContext moduleContext) {
		String name = moduleContext.optString("name");
		// Only one listener is kept per event name: registering the same name again replaces the
		// stored context, and names matching no case are ignored.
		mAddCallback(name, moduleContext);
	}
	
	//removeEventListener 
	public void jsmethod_removeEventListener(UZModuleContext moduleContext) {
		String name = moduleContext.optString("name");
		// Clears the stored context for that name so no further events are delivered to it;
		// unknown names change nothing.
		mRemoveCallback(name);
	}
 
	//语音识别
	private AboutRecognize mAboutRecognize = null;  //语音识别类集
	
	/**
	 * Recognition event contexts, filled and cleared by name in mAddCallback and mRemoveCallback.
	 */
	public UZModuleContext mModuleContext_recognizeResult;		//回调：识别结果
	public UZModuleContext mModuleContext_beginOfSpeech;		//回调：开始识别
	public UZModuleContext mModuleContext_onEndOfSpeech;		//回调：结束识别
	public UZModuleContext mModuleContext_onError;				//回调：识别出错
	public UZModuleContext mModuleContext_volume;				//回调：识别音量
	public UZModuleContext mModuleContext_recognizeCancel;		//回调：识别取消
	
	//recognizeConfig 设置语音识别的JSON参数
	public void jsmethod_recognizeConfig(UZModuleContext moduleContext) {
		// All helper-backed methods follow this shape: check the helper exists, delegate, then
		// send status true; any exception becomes status false with the exception message.
		if(mAboutRecognize!=null){
			try {
				mAboutRecognize.setParameters(moduleContext);
				sucCallback(moduleContext, "");
			}catch(Exception e){
				e.printStackTrace();
				errCallback(moduleContext, e.getMessage());
			}
		}else{
			errCallback(moduleContext, "mAboutRecognize is null");
		}
	}
	
	//recognizeStart 开始
	public void jsmethod_recognizeStart(UZModuleContext moduleContext) {
		if(mAboutRecognize!=null){
			try {
				// The reply only confirms the start call returned; recognition results arrive
				// later through the listener contexts registered above.
				mAboutRecognize.startSpeechRecognizer(moduleContext);
				sucCallback(moduleContext, "");
			}catch(Exception e){
				e.printStackTrace();
				errCallback(moduleContext, e.getMessage());
			}
		}else{
			errCallback(moduleContext, "mAboutRecognize is null");
		}
	}
	
	//recognizeStop stop
	public void jsmethod_recognizeStop(UZModuleContext moduleContext) {
		if(mAboutRecognize!=null){
			try {
				// The recognizer is stopped before the HUDs, and any exception from either step
				// skips the success reply and reports the message instead.
				mAboutRecognize.stopSpeechRecognizer();
				//停止所有hud
				if(dialogViews!=null && dialogViews.size()>0){
					// This stops every HUD in dialogViews, not just one. closeHUD removes a
					// closed HUD's entry, so only HUDs still open are stopped.
					Iterator entries = dialogViews.entrySet().iterator();  
					while (entries.hasNext()) {  
						HashMap.Entry entry = (HashMap.Entry) entries.next();
						RecognizerDialogView dialog = (RecognizerDialogView) entry.getValue();
						dialog.stop();
					}
				}
				sucCallback(moduleContext, "");
			}catch(Exception e){
				e.printStackTrace();
				errCallback(moduleContext, e.getMessage());
			}
		}else{
			errCallback(moduleContext, "mAboutRecognize is null");
		}
	}
	
	//recognizeCancel cancel
	public void jsmethod_recognizeCancel(UZModuleContext moduleContext) {
		if(mAboutRecognize!=null){
			try {
				// Unlike recognizeStop, cancelling leaves the HUDs in dialogViews untouched.
				mAboutRecognize.cancelSpeechRecognizer();
				sucCallback(moduleContext, "");
			}catch(Exception e){
				e.printStackTrace();
				errCallback(moduleContext, e.getMessage());
			}
		}else{
			errCallback(moduleContext, "mAboutRecognize is null");
		}
	}	
	
	//recogizeListening 判断语音识别功能是否正在进行中
	public void jsmethod_recogizeListening(UZModuleContext moduleContext) {
		if(mAboutRecognize!=null){
			try {
				boolean b = mAboutRecognize.isSpeechRecognizer();
				// Replies with {"listening": b} and no status field, so callers read the flag
				// directly.
				JSONObject retObject = new JSONObject();
				retObject.put("listening", b);
				moduleContext.success(retObject, true);
			}catch(Exception e){
				e.printStackTrace();
				errCallback(moduleContext, e.getMessage());
			}
		}else{
			errCallback(moduleContext, "mAboutRecognize is null");
		}
	}
	
	//语音朗读
	private AboutRead mAboutRead = null;  //语音朗读类集
	
	/**
	 * Read-aloud event contexts, set and cleared through the same name switch as the others.
	 */
	public UZModuleContext mModuleContext_readComplete;		//回调：语音朗读完成
	public UZModuleContext mModuleContext_readBegin;		//回调：语音朗读开始
	public UZModuleContext mModuleContext_readPause;		//回调：语音朗读暂停
	public UZModuleContext mModuleContext_readResumed;		//回调：语音朗读继续
	public UZModuleContext mModuleContext_readCancel;		//回调：语音朗读取消
	public UZModuleContext mModuleContext_readBufferProgress;//回调：数据缓冲进度
	public UZModuleContext mModuleContext_readProgress;		//回调：朗读进度
	
	//readConfig 设置语音朗读的JSON参数
	public void jsmethod_readConfig(UZModuleContext moduleContext) {
		if(mAboutRead!=null){
			try {
				mAboutRead.setParameters(moduleContext);
				sucCallback(moduleContext, "");
			}catch(Exception e){
				e.printStackTrace();
				errCallback(moduleContext, e.getMessage());
			}
		}else{
			errCallback(moduleContext, "mAboutRead is null");
		}
	}
	
	//startRead
	public void jsmethod_startRead(UZModuleContext moduleContext) {
		if(mAboutRead!=null){
			try {
				mAboutRead.startRead(moduleContext);
				sucCallback(moduleContext, "");
			}catch(Exception e){
				e.printStackTrace();
				errCallback(moduleContext, e.getMessage());
			}
		}else{
			errCallback(moduleContext, "mAboutRead is null");
		}
	}
	
	//startSynthesize
	public void jsmethod_startSynthesize(UZModuleContext moduleContext) {
		if(mAboutRead!=null){
			try {
				// No success reply is sent from this method, unlike startRead; only failures are
				// answered here.
				mAboutRead.startSynthesize(moduleContext);
			}catch(Exception e){
				e.printStackTrace();
				errCallback(moduleContext, e.getMessage());
			}
		}else{
			errCallback(moduleContext, "mAboutRead is null");
		}
	}
	
	//pauseRead
	public void jsmethod_pauseRead(UZModuleContext moduleContext) {
		if(mAboutRead!=null){
			try {
				mAboutRead.pauseRead();
				sucCallback(moduleContext, "");
			}catch(Exception e){
				e.printStackTrace();
				errCallback(moduleContext, e.getMessage());
			}
		}else{
			errCallback(moduleContext, "mAboutRead is null");
		}
	}
	
	//resumeRead
	public void jsmethod_resumeRead(UZModuleContext moduleContext) {
		if(mAboutRead!=null){
			try {
				mAboutRead.resumeRead();
				sucCallback(moduleContext, "");
			}catch(Exception e){
				e.printStackTrace();
				errCallback(moduleContext, e.getMessage());
			}
		}else{
			errCallback(moduleContext, "mAboutRead is null");
		}
	}
	
	//stopRead
	public void jsmethod_stopRead(UZModuleContext moduleContext) {
		if(mAboutRead!=null){
			try {
				mAboutRead.stopRead();
				sucCallback(moduleContext, "");
			}catch(Exception e){
				e.printStackTrace();
				errCallback(moduleContext, e.getMessage());
			}
		}else{
			errCallback(moduleContext, "mAboutRead is null");
		}
	}	
	
	//isReading 判断语音阅读功能是否正在进行中
	public void jsmethod_isReading(UZModuleContext moduleContext) {
		if(mAboutRead!=null){
			try {
				boolean b = mAboutRead.isReading();
				JSONObject retObject = new JSONObject();
				retObject.put("reading", b);
				moduleContext.success(retObject, true);
			}catch(Exception e){
				e.printStackTrace();
				errCallback(moduleContext, e.getMessage());
			}
		}else{
			errCallback(moduleContext, "mAboutRead is null");
		}
	}
	
	//唤醒配置jsmethod_wakeupConfig
	public void jsmethod_wakeupConfig(UZModuleContext moduleContext){
		if(mAboutWakeup!=null){
			try {
				mAboutWakeup.wakeupConfig(moduleContext);
				// Replies {"status": true} without a msg field, unlike sucCallback.
				JSONObject retObject = new JSONObject();
				retObject.put("status", true);
				moduleContext.success(retObject,false);
			} catch (Exception e) {
				e.printStackTrace();
				errCallback(moduleContext, e.getMessage());
			}
		}else{
			errCallback(moduleContext, "mAboutWakeup is null");
		}
	}
	
	//唤醒启动jsmethod_wakeupStart	
	public void jsmethod_wakeupStart(UZModuleContext moduleContext){
		if(mAboutWakeup!=null){
			try {
				// The int from startWakeup is reduced to whether it equals 0; e.g. 0 gives msg
				// "true" and any other value gives msg "false", while status stays true either
				// way.
				boolean b=mAboutWakeup.startWakeup()==0;
				sucCallback(moduleContext, b+"");
			} catch (Exception e) {
				e.printStackTrace();
				errCallback(moduleContext, e.getMessage());
			}
		}else{
			errCallback(moduleContext, "mAboutWakeup is null");
		}
	}
	
	//唤醒停止jsmethod_wakeupStop
	public void jsmethod_wakeupStop(UZModuleContext moduleContext){
		if(mAboutWakeup!=null){
			try {
				mAboutWakeup.stopWakeup();
				sucCallback(moduleContext, "");
			} catch (Exception e) {
				e.printStackTrace();
				errCallback(moduleContext, e.getMessage());
			}
		}else{
			errCallback(moduleContext, "mAboutWakeup is null");
		}
	}
	
	//唤醒取消jsmethod_wakeupCancel
	public void jsmethod_wakeupCancel(UZModuleContext moduleContext){
		if(mAboutWakeup!=null){
			try {
				mAboutWakeup.cancelWakeup();
				sucCallback(moduleContext, "");
			} catch (Exception e) {
				e.printStackTrace();
				errCallback(moduleContext, e.getMessage());
			}
		}else{
			errCallback(moduleContext, "mAboutWakeup is null");
		}
	}	
	
	//判断唤醒功能是否正在进行中jsmethod_wakeupIsListening
	public void jsmethod_wakeupIsListening(UZModuleContext moduleContext){
		if(mAboutWakeup!=null){
			try {
				// Same reply shape as recogizeListening: {"listening": b} with no status field.
				boolean b=mAboutWakeup.listening();
				JSONObject retObject = new JSONObject();
				retObject.put("listening", b);
				moduleContext.success(retObject,true);
			} catch (Exception e) {
				e.printStackTrace();
				errCallback(moduleContext, e.getMessage());
			}
		}else{
			errCallback(moduleContext, "mAboutWakeup is null");
		}
	}
	
	//录音界面
	//addHUD
	private Map<String, RecognizerDialogView> dialogViews = new HashMap<String, RecognizerDialogView>();
	/**
	 * Points at the most recently added HUD only; earlier HUDs are reached through dialogViews by
	 * id.
	 */
	RecognizerDialogView mRecognizerDialogView = null;
	public void jsmethod_addHUD(UZModuleContext moduleContext){
		// This id is the key that hideHUD, showHUD and closeHUD look up. It is the current time in
		// milliseconds as a string, moved on by one while an open HUD already holds that key.
		String id = System.currentTimeMillis() + "";
		// Example: if an open HUD already holds "1000", the loop tries "1001", and so on until a
		// free key is found, so ids stay unique among open HUDs.
		while (dialogViews.containsKey(id)) {
			id = (Long.parseLong(id) + 1) + "";
		}
		// Only the default "recognizer" target builds a view; "wakeup" and any other value add
		// nothing and send no reply.
		String target = moduleContext.optString("target", "recognizer");
		String orientation = moduleContext.optString("orientation","right_left");
		// The view is put in dialogViews before it is inserted, so recognizeStop can already reach
		// it.
		if (target.equals("recognizer")) {
			mRecognizerDialogView = new RecognizerDialogView(context(), null);
			dialogViews.put(id, mRecognizerDialogView);
		
			JSONArray alphasObject = moduleContext.optJSONArray("alphas");
			mRecognizerDialogView.setAlphas(alphasObject);
			JSONArray colors = moduleContext.optJSONArray("gradientColors");
			mRecognizerDialogView.setGradientColors(colors);
			//渐变
			if (orientation.equals("left_right")) {
				mRecognizerDialogView.setmOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
			} else {
				mRecognizerDialogView.setmOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
			}
			//背景颜色
			int bg = UZCoreUtil.parseColor(moduleContext.optString("bg", "rgba(0,0,0,0)"));
			mRecognizerDialogView.setBackgroundColor(bg);
			
			// Placement on screen is taken from the same moduleContext by Utill.insertView.
			new Utill(this).insertView(mRecognizerDialogView, moduleContext);
			JSONObject ret = new JSONObject();
			try {
				// If put fails the exception is only printed and the reply below is still sent,
				// without an id.
				ret.put("id", id);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// JS must keep this id; it is the only key hideHUD, showHUD and closeHUD accept.
			moduleContext.success(ret, false);
		}else if(target.equals("wakeup")){

		}
	}

	public Map<String, RecognizerDialogView> getDialogViews() {
		// Returns the live map itself, so callers that change it change the HUDs this module
		// tracks.
		return dialogViews;
	}
	//hideHUD
	public void jsmethod_hideHUD(UZModuleContext moduleContext){
		String id = moduleContext.optString("id", "");
		
		// A missing or empty id returns without any reply, and an id not in the map is also
		// ignored silently.
		if (TextUtils.isEmpty(id)) {
			return;
		}
		RecognizerDialogView dialog = dialogViews.get(id);
		if (dialog != null) {
			// GONE takes the view out of layout but keeps its map entry, so showHUD can bring it
			// back with the same id.
			dialog.setVisibility(View.GONE);
		}
	}
	//showHUD
	public void jsmethod_showHUD(UZModuleContext moduleContext){
		String id = moduleContext.optString("id", "");
		
		if (TextUtils.isEmpty(id)) {
			return;
		}
		RecognizerDialogView dialog = dialogViews.get(id);
		if (dialog != null) {
			// Makes a hidden HUD visible again; it has no effect on an id that closeHUD has
			// already removed.
			dialog.setVisibility(View.VISIBLE);
		}
	}
	//closeHUD
	public void jsmethod_closeHUD(UZModuleContext moduleContext){
		String id = moduleContext.optString("id", "");
		
		if (TextUtils.isEmpty(id)) {
			return;
		}
		RecognizerDialogView dialog = dialogViews.get(id);
		if (dialog != null) {
			// The view is removed from the window and its entry from dialogViews.
			removeViewFromCurWindow(dialog);
			// After this the id is unknown to hide and show, and a later addHUD may hand out the
			// same id again.
			dialogViews.remove(id);
		}
	}
	/*******************************回调函数****************************************/
	//添加回调 
	//@param name(string):回调名称
	private void mAddCallback(String name,UZModuleContext moduleContext){
		// Each case stores the context into one event field; the braces only scope each case, and
		// break ends it.
		switch (name) {
		case "beginOfWakeupSpeech": {	//语音唤醒事件。唤醒引擎准备就绪，此时可以进行语音唤醒
			mModuleContext_beginOfWakeupSpeech = moduleContext;
		}
		break;
		case "onEndOfWakeupSpeech": {	//语音唤醒事件。唤醒引擎结束录音
			mModuleContext_onEndOfWakeupSpeech = moduleContext;
		}
		break;
		case "onWakeupError": {			//语音唤醒事件。唤醒引擎或服务端发生错误或异常
			mModuleContext_onWakeupError = moduleContext;
		}
		break;
		case "wakeupResult": {			//语音唤醒事件。唤醒引擎返回结果
			mModuleContext_wakeupResult = moduleContext;
		}
		break;
		case "wakeupVolume": {			//语音唤醒事件。唤醒引擎返回音量
			mModuleContext_wakeupVolume = moduleContext;
		}
		break;
		case "readComplete": {			//语音朗读完成
			mModuleContext_readComplete = moduleContext;
		}	
		break;
		case "readBegin": {				//语音朗读开始
			mModuleContext_readBegin = moduleContext;
		}	
		break;
		case "readPause": {				//语音朗读暂停
			mModuleContext_readPause = moduleContext;
		}
		break;
		case "readResumed": {			//语音朗读继续
			mModuleContext_readResumed = moduleContext;
		}
		break;
		case "readCancel": {			//语音朗读取消
			mModuleContext_readCancel = moduleContext;
		}	
		break;
		case "readBufferProgress": {	//数据缓冲进度
			mModuleContext_readBufferProgress = moduleContext;
		}	
		break;
		case "readProgress": {			//朗读进度
			mModuleContext_readProgress = moduleContext;
		}	
		break;
		case "recognizeResult": {		//识别结果
			mModuleContext_recognizeResult = moduleContext;
		}	
		break;
		case "beginOfSpeech": {			//开始识别
			mModuleContext_beginOfSpeech = moduleContext;
		}	
		break;
		case "onEndOfSpeech": {			//结束识别
			mModuleContext_onEndOfSpeech = moduleContext;
		}
		break;
		case "onError": {				//识别出错
			mModuleContext_onError = moduleContext;
		}
		break;
		case "volume": {				//识别音量
			mModuleContext_volume = moduleContext;
		}
		break;
		case "recognizeCancel": {		//识别取消
			mModuleContext_recognizeCancel = moduleContext;
		}
		break;
		}
	}
	
	//移除回调
	//@param1 name(string):回调名称
	private void mRemoveCallback(String name){
		// Mirrors mAddCallback case for case, setting the matching field to null instead of
		// storing a context.
		switch (name) {
		case "beginOfWakeupSpeech": {	//语音唤醒事件。唤醒引擎准备就绪，此时可以进行语音唤醒
			mModuleContext_beginOfWakeupSpeech = null;
		}
		break;
		case "onEndOfWakeupSpeech": {	//语音唤醒事件。唤醒引擎结束录音
			mModuleContext_onEndOfWakeupSpeech = null;
		}
		break;
		case "onWakeupError": {			//语音唤醒事件。唤醒引擎或服务端发生错误或异常
			mModuleContext_onWakeupError = null;
		}
		break;
		case "wakeupResult": {			//语音唤醒事件。唤醒引擎返回结果
			mModuleContext_wakeupResult = null;
		}
		break;
		case "wakeupVolume": {			//语音唤醒事件。唤醒引擎返回音量
			mModuleContext_wakeupVolume = null;
		}
		break;
		case "readComplete": {			//语音朗读完成
			mModuleContext_readComplete = null;
		}	
		break;
		case "readBegin": {				//语音朗读开始
			mModuleContext_readBegin = null;
		}	
		break;
		case "readPause": {				//语音朗读暂停
			mModuleContext_readPause = null;
		}
		break;
		case "readResumed": {			//语音朗读继续
			mModuleContext_readResumed = null;
		}
		break;
		case "readCancel": {			//语音朗读取消
			mModuleContext_readCancel = null;
		}	
		break;
		case "readBufferProgress": {	//数据缓冲进度
			mModuleContext_readBufferProgress = null;
		}	
		break;
		case "readProgress": {			//朗读进度
			mModuleContext_readProgress = null;
		}	
		break;
		case "recognizeResult": {		//识别结果
			mModuleContext_recognizeResult = null;
		}	
		break;
		case "beginOfSpeech": {			//开始识别
			mModuleContext_beginOfSpeech = null;
		}	
		break;
		case "onEndOfSpeech": {			//结束识别
			mModuleContext_onEndOfSpeech = null;
		}
		break;
		case "onError": {				//识别出错
			mModuleContext_onError = null;
		}
		break;
		case "volume": {				//识别音量
			mModuleContext_volume = null;
		}
		break;
		case "recognizeCancel": {		//识别取消
			mModuleContext_recognizeCancel = null;
		}
		break;
		}
		
	}
	
	private void sucCallback(UZModuleContext context,String message){
		// A null context is skipped, so helpers can pass an unregistered listener field without
		// checking it.
		if(context==null){
			return;
		}
		try {
			// Reply shape is {"status": true, "msg": message}; a JSON failure is only printed and
			// no reply is sent.
			JSONObject retObject = new JSONObject();
			retObject.put("status", true);
			retObject.put("msg", message);
			context.success(retObject,false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void errCallback(UZModuleContext context,String message){
		if(context==null){
			return;
		}
		try {
			JSONObject retObject = new JSONObject();
			retObject.put("status", false);
			retObject.put("msg", message);
			// Errors go out through success as well, with status false, so JS callers inspect
			// status rather than an error callback.
			context.success(retObject,false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//无脑放行...
	public void donothingCallback(UZModuleContext context){
		if(context==null){
			return;
		}
		// Sends a null result, so the listener is notified with no data.
		context.success(null, false);
	}
	
	//onErrorCallback
	public void onErrorCallback(UZModuleContext context,int code,int type,String msg){
		if(context==null){
			return;
		}
		try {
			// Nests the details as {"error": {"code", "type", "msg"}} with no status field, unlike
			// errCallback.
			JSONObject retObject = new JSONObject();
			JSONObject json = new JSONObject();
			json.put("code", code);
			json.put("type", type);
			json.put("msg", msg);
			retObject.put("error", json);
			context.success(retObject,false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
