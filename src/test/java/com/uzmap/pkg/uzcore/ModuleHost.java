/*
 * Runs UZModule calls under Robolectric and records every callback as a printed line in lines,
 * which the module tests read back. Each call builds the module's context with a callback that
 * prints it and invokes the jsmethod_ method by reflection. It then settles the main looper and
 * the paused background executor, so every callback the call causes is recorded before call
 * returns.
 */
package com.uzmap.pkg.uzcore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: does the app engine's part and no more. Opens an Activity showing a UZWebView, runs
 * the calls of a JSON file, [{"module": "<module class>", "method": "open", "args": {...}}, ...],
 * and prints each callback on one line, naming the call:
 * mvn -q test -Dtest=ModuleHost -Dcalls=examples/calendar.json
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleHost {

	public Activity activity;
	public UZWebView window;
	public final List<String> lines = new ArrayList<String>();
	private final Map<String, UZModule> modules = new HashMap<String, UZModule>();
	/**
	 * AsyncTasks are sent here, so they run only when settle drains them, which keeps their
	 * callbacks in call order.
	 */
	private final PausedExecutorService background = new PausedExecutorService();

	@Before
	public void start() {
		ShadowPausedAsyncTask.overrideExecutor(background);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		window = new UZWebView(activity);
		activity.setContentView(window);
		settle();
	}

	@Test
	public void run() throws Exception {
		JSONArray calls = new JSONArray(new String(Files.readAllBytes(Paths.get(System.getProperty("calls", "examples/calendar.json"))), "UTF-8"));
		for (int i = 0; i < calls.length(); i++) {
			JSONObject call = calls.getJSONObject(i);
			call(call.getString("module"), call.getString("method"), call.optJSONObject("args"));
		}
		// Delayed main-looper tasks, such as timed playback events, run until none is left
		// scheduled.
		while (shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0) {
			shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		}
	}

	/** Creates the module once, calls jsmethod_<method>, then lets the looper and background tasks finish. */
	public UZModule call(String module, final String method, JSONObject args) throws Exception {
		UZModule m = modules.get(module);
		if (m == null) {
			// Modules are keyed by class name, so repeated calls reach the same instance and its
			// saved state.
			m = (UZModule) Class.forName(module).getConstructor(UZWebView.class).newInstance(window);
			modules.put(module, m);
		}
		args = args == null ? new JSONObject() : args;
		// A name argument is appended, as in "UzVoiceRecognizer.addEventListener volume", and that
		// label marks every later event sent through this context.
		final String name = m.getClass().getSimpleName() + "." + method + (args.has("name") ? " " + args.getString("name") : "");
		UZModuleContext context = new UZModuleContext(args.toString(), new UZModuleContext.Callback() {
			@Override
			public void onCallback(boolean success, JSONObject ret, JSONObject err, boolean delete) {
				String line = name + (success ? " success " + ret : " error " + ret + " " + err);
				System.out.println(line);
				lines.add(line);
			}
		});
		m.getClass().getMethod("jsmethod_" + method, UZModuleContext.class).invoke(m, context);
		settle();
		return m;
	}

	public void settle() {
		// Looper tasks can queue background work and background work can post to the looper, so
		// both repeat until a pass runs no background task.
		do {
			shadowOf(Looper.getMainLooper()).idle();
		} while (background.runAll() > 0);
	}
}
