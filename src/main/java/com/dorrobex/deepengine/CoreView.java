/*
 * Wraps an a_2 object, created from this view in the constructor, and forwards calls to it.
 * destroy releases that object and nulls the field. After that, setApiMethodCaller and
 * setConsoleListener do nothing, while getUrl and start dereference the field directly, so call
 * them only before destroy.
 */
package com.dorrobex.deepengine;

import android.content.Context;
import android.widget.FrameLayout;

import com.dorrobex.a.a_2;
import com.dorrobex.deepengine.apiadapt.APICallHandler;
import com.dorrobex.deepengine.apiadapt.ConsoleListener;

public class CoreView extends FrameLayout {

	private a_2 mReferer;

	public CoreView(Context context) {
		super(context);
		mReferer = a_2.a(this);
	}

	public void destroy() {
		if (mReferer != null) {
			mReferer.destroy();
			mReferer = null;
		}
	}

	public final String getUrl() {
		return mReferer.h().d();
	}

	public final void setApiMethodCaller(APICallHandler callHandler) {
		if (mReferer != null) {
			mReferer.setApiMethodCaller(callHandler);
		}
	}

	public final void setConsoleListener(ConsoleListener consoleListener) {
		if (mReferer != null) {
			mReferer.setConsoleListener(consoleListener);
		}
	}
	
	public final void start(String root) {
		// The URL passed on comes from com.dorrobex.a.b.a_2.a, applied to the bundled index.js
		// asset path and root.
		String url = com.dorrobex.a.b.a_2.a("file:///android_asset/widget/index.js", root);
		mReferer.start(url);
	}
}
