/*
 * Declares what a script host offers its embedder: starting from a URL, running script, and taking
 * a call handler, a console listener and Options. Its onApp*, onActivityResult,
 * onRequestPermissionsResult, onBackPressed, onKeyDown and dispatch methods match Activity
 * callbacks, for the host to relay. JSRefererFactory returns instances of it.
 */
package com.dorrobex.deepengine;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dorrobex.deepengine.apiadapt.APICallHandler;
import com.dorrobex.deepengine.apiadapt.ConsoleListener;
import com.dorrobex.deepengine.apiadapt.TabItem;

public interface JSReferer {
	public void destroy();

	public boolean dispatchKeyEvent(KeyEvent event);

	public boolean dispatchTouchEvent(MotionEvent event);

	public void executeScript(String js);

	public void executeScriptSafe(String js);

	String getStartUrl();

	public void onActivityResult(int requestCode, int resultCode, Intent data);

	public void onAppConfigurationChanged(Configuration newConfig);

	public void onAppLowMemory();
	
	public void onAppNewIntent(Intent intent);
	
	public void onAppPause();

	public void onAppResume();

	public void onAppStart();

	public void onAppStop();

	public void onBackPressed();

	boolean onKeyDown(int keyCode, KeyEvent event);

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	public void onTabItemTap(TabItem item);

	public void onVisibilityChanged(int visibility);

	public void setApiMethodCaller(APICallHandler callHandler);

	public void setConsoleListener(ConsoleListener consoleListener);

	/**
	 * Options carries only an edge-effect color; JSRefererFactory calls this only when it was
	 * given non-null options.
	 */
	void setOptions(Options options);

	public void start(String url);
}
