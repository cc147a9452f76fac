/*
 * Drives UzVoiceRecognizer through ModuleHost as a script would, comparing the printed callback
 * lines with what each call should produce. Helpers run a call and return only the lines that it,
 * and the work it started, printed. listen creates the utility and registers event listeners;
 * their callbacks print under the addEventListener call and event name that made their context.
 * Recognition, reading, synthesis to a file, wakeup and the HUD are each checked. Recognition
 * events are fired by calling the recogniser's listener directly, reached by reflection.
 */
package com.dorrobex.sdk.voiceRecognizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.VoiceWakeuper;
import com.uzmap.pkg.uzcore.ModuleHost;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UzVoiceRecognizerTest {

	/**
	 * The ending of a plain success line: a space, then status true with an empty message.
	 */
	private static final String OK = " success {\"status\":true,\"msg\":\"\"}";
	private final ModuleHost host = new ModuleHost();
	private UzVoiceRecognizer module;

	@Before
	public void start() {
		host.start();
	}

	/** The lines that the call and what it started printed. */
	private List<String> call(String method, String args) throws Exception {
		int before = host.lines.size();
		// The host builds the module once per class, so module keeps pointing at the same instance
		// across calls.
		module = (UzVoiceRecognizer) host.call(UzVoiceRecognizer.class.getName(), method, args == null ? null : new JSONObject(args));
		return since(before);
	}

	private List<String> since(int before) {
		// Copies the tail, so later calls cannot change the returned list.
		return new ArrayList<String>(host.lines.subList(before, host.lines.size()));
	}

	private void listen(String... names) throws Exception {
		// createUtility must come first; every other method answers that its helper is null until
		// it has run.
		call("createUtility", "{\"android_appid\": \"1\"}");
		for (String name : names) {
			call("addEventListener", "{\"name\": \"" + name + "\"}");
		}
	}

	private AboutRecognize recognize() throws Exception {
		Field field = UzVoiceRecognizer.class.getDeclaredField("mAboutRecognize");
		field.setAccessible(true);
		// mAboutRecognize is private, so reflection is used to reach the recogniser and its
		// listener.
		return (AboutRecognize) field.get(module);
	}

	@Test
	public void everyMethodBeforeCreateUtilityAnswersIsNull() throws Exception {
		assertEquals(Arrays.asList("UzVoiceRecognizer.recognizeStart success {\"status\":false,\"msg\":\"mAboutRecognize is null\"}"), call("recognizeStart", null));
		assertEquals(Arrays.asList("UzVoiceRecognizer.startRead success {\"status\":false,\"msg\":\"mAboutRead is null\"}"), call("startRead", "{\"text\": \"a\"}"));
		assertEquals(Arrays.asList("UzVoiceRecognizer.wakeupStart success {\"status\":false,\"msg\":\"mAboutWakeup is null\"}"), call("wakeupStart", null));
	}

	@Test
	public void listenersGetTheirEventsUntilRemoved() throws Exception {
		listen("beginOfSpeech");
		// The beginOfSpeech event prints before recognizeStart's own answer, labelled with the
		// addEventListener call whose context it used.
		assertEquals(Arrays.asList("UzVoiceRecognizer.addEventListener beginOfSpeech success null", "UzVoiceRecognizer.recognizeStart" + OK), call("recognizeStart", null));
		call("recognizeCancel", null);
		call("removeEventListener", "{\"name\": \"beginOfSpeech\"}");
		// After removeEventListener, only the call's own answer remains.
		assertEquals(Arrays.asList("UzVoiceRecognizer.recognizeStart" + OK), call("recognizeStart", null));
	}

	@Test
	public void recognizeStartStopCancelAndTheListenersEvents() throws Exception {
		listen("onEndOfSpeech", "onError", "recognizeCancel", "volume", "recognizeResult");
		call("recognizeConfig", "{\"language\": \"zh_cn\"}");
		// recognizeConfig arguments land as recogniser parameters of the same name.
		assertEquals("zh_cn", recognize().mIat.getParameter("language"));
		call("recognizeStart", null);
		assertEquals(Arrays.asList("UzVoiceRecognizer.recogizeListening success {\"listening\":true}"), call("recogizeListening", null));
		int before = host.lines.size();
		// Calling the listener directly produces the volume and result events without any speech
		// input.
		recognize().mRecognizerListener.onVolumeChanged(12, null);
		recognize().mRecognizerListener.onResult(new RecognizerResult("{\"ws\":[]}"), true);
		assertEquals(Arrays.asList("UzVoiceRecognizer.addEventListener volume success {\"volume\":12}",
				"UzVoiceRecognizer.addEventListener recognizeResult success {\"recognizeResult\":{\"ws\":[]},\"isLast\":true}"), since(before));
		// Stopping with no result yet is expected to bring end of speech, then error 1 reported as
		// both code and type, before the call's own answer.
		assertEquals(Arrays.asList("UzVoiceRecognizer.addEventListener onEndOfSpeech success null",
				"UzVoiceRecognizer.addEventListener onError success {\"error\":{\"code\":1,\"type\":1,\"msg\":\"no speech was heard\"}}",
				"UzVoiceRecognizer.recognizeStop" + OK), call("recognizeStop", null));
		assertEquals(Arrays.asList("UzVoiceRecognizer.recogizeListening success {\"listening\":false}"), call("recogizeListening", null));
		call("recognizeStart", null);
		// Cancel reports its event before its answer, and listening ends.
		assertEquals(Arrays.asList("UzVoiceRecognizer.addEventListener recognizeCancel success null", "UzVoiceRecognizer.recognizeCancel" + OK),
				call("recognizeCancel", null));
		assertEquals(Arrays.asList("UzVoiceRecognizer.recogizeListening success {\"listening\":false}"), call("recogizeListening", null));
	}

	@Test
	public void readPauseResumeStopAndSynthesize() throws Exception {
		listen("readBegin", "readBufferProgress", "readPause", "readResumed", "readProgress", "readComplete", "readCancel");
		call("readConfig", "{\"voice_name\": \"xiaoyan\"}");
		// Starting to read "Hi" is expected to give the begin event and full buffering of
		// characters 0 to 2 within the call.
		assertEquals(Arrays.asList("UzVoiceRecognizer.addEventListener readBegin success null",
				"UzVoiceRecognizer.addEventListener readBufferProgress success {\"percent\":100,\"beginPos\":0,\"endPos\":2}",
				"UzVoiceRecognizer.startRead" + OK), call("startRead", "{\"text\": \"Hi\"}"));
		assertEquals(Arrays.asList("UzVoiceRecognizer.isReading success {\"reading\":true}"), call("isReading", null));
		assertEquals("UzVoiceRecognizer.addEventListener readPause success null", call("pauseRead", null).get(0));
		assertEquals("UzVoiceRecognizer.addEventListener readResumed success null", call("resumeRead", null).get(0));
		int before = host.lines.size();
		// Running the main looper one second on lets playback finish: 50 percent at character 1,
		// 100 at character 2, then completion.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(Arrays.asList("UzVoiceRecognizer.addEventListener readProgress success {\"percent\":50,\"beginPos\":0,\"endPos\":1}",
				"UzVoiceRecognizer.addEventListener readProgress success {\"percent\":100,\"beginPos\":1,\"endPos\":2}",
				"UzVoiceRecognizer.addEventListener readComplete success null"), since(before));
		call("startRead", "{\"text\": \"Hi\"}");
		// stopRead's first line is the readCancel event, and reading is over afterwards.
		assertEquals("UzVoiceRecognizer.addEventListener readCancel success null", call("stopRead", null).get(0));
		assertEquals(Arrays.asList("UzVoiceRecognizer.isReading success {\"reading\":false}"), call("isReading", null));
		assertEquals(Arrays.asList("UzVoiceRecognizer.startSynthesize success {\"status\":true}"), call("startSynthesize", "{\"text\": \"Hi\", \"path\": \"fs://hi.pcm\"}"));
		assertEquals(2 * 6400, new File(host.activity.getFilesDir(), "hi.pcm").length());
		// A path into the missing directory "no" fails, and the call gets an error answer with
		// code "3".
		assertTrue(call("startSynthesize", "{\"text\": \"Hi\", \"path\": \"fs://no/hi.pcm\"}").get(0)
				.startsWith("UzVoiceRecognizer.startSynthesize error {\"status\":false} {\"code\":\"3\""));
	}

	@Test
	public void startRefusedBySpeechSdkAnswersStatusFalse() throws Exception {
		listen("readBegin");
		// Empty text is refused by the SDK with code 2, which the thrown message carries into the
		// status false answer.
		assertEquals(Arrays.asList("UzVoiceRecognizer.startRead success {\"status\":false,\"msg\":\"startSpeaking: 2\"}"), call("startRead", "{\"text\": \"\"}"));
	}

	@Test
	public void wakeupConfigStartStopCancel() throws Exception {
		listen("beginOfWakeupSpeech", "onEndOfWakeupSpeech");
		call("wakeupConfig", "{\"android_wordPath\": \"widget://res/wake.jet\"}");
		assertEquals("assets|widget/res/wake.jet", VoiceWakeuper.getWakeuper().getParameter("ivw_res_path"));
		assertEquals(Arrays.asList("UzVoiceRecognizer.wakeupConfig success {\"status\":true}"), call("wakeupConfig", "{\"android_wordPath\": \"fs://wake.jet\"}"));
		assertEquals("path|" + host.activity.getFilesDir() + "/wake.jet", VoiceWakeuper.getWakeuper().getParameter("ivw_res_path"));
		assertEquals(Arrays.asList("UzVoiceRecognizer.addEventListener beginOfWakeupSpeech success null",
				"UzVoiceRecognizer.wakeupStart success {\"status\":true,\"msg\":\"true\"}"), call("wakeupStart", null));
		assertEquals(Arrays.asList("UzVoiceRecognizer.wakeupIsListening success {\"listening\":true}"), call("wakeupIsListening", null));
		assertEquals("UzVoiceRecognizer.addEventListener onEndOfWakeupSpeech success null", call("wakeupStop", null).get(0));
		assertEquals(Arrays.asList("UzVoiceRecognizer.wakeupIsListening success {\"listening\":false}"), call("wakeupIsListening", null));
		call("wakeupStart", null);
		// Cancelling a started wakeup also leaves it not listening.
		call("wakeupCancel", null);
		assertEquals(Arrays.asList("UzVoiceRecognizer.wakeupIsListening success {\"listening\":false}"), call("wakeupIsListening", null));
	}

	@Test
	public void hudShowsTheVolumeUntilRecognizeStopAndHidesShowsCloses() throws Exception {
		// No event listeners are needed here; listen only creates the utility.
		listen();
		String id = new JSONObject(call("addHUD", "{}").get(0).replace("UzVoiceRecognizer.addHUD success ", "")).getString("id");
		// addHUD adds the HUD as the window's first child and returns an id that names it in
		// getDialogViews.
		RecognizerDialogView hud = (RecognizerDialogView) host.window.getChildAt(0);
		assertSame(hud, module.getDialogViews().get(id));
		call("recognizeStart", null);
		recognize().mRecognizerListener.onVolumeChanged(15, null);
		// A volume of 15 is expected to set the first line length to 65.
		assertEquals(65f, hud.getmLineLength()[0], 0.01f);
		call("recognizeStop", null);
		// recognizeStop returns all eight lines to 10.
		assertArrayEquals(new float[] { 10, 10, 10, 10, 10, 10, 10, 10 }, hud.getmLineLength(), 0.01f);
		call("hideHUD", "{\"id\": \"" + id + "\"}");
		assertEquals(View.GONE, hud.getVisibility());
		call("showHUD", "{\"id\": \"" + id + "\"}");
		assertEquals(View.VISIBLE, hud.getVisibility());
		call("closeHUD", "{\"id\": \"" + id + "\"}");
		// closeHUD removes the view from the window.
		assertEquals(0, host.window.getChildCount());
	}
}
