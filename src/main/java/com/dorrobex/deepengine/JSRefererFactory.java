/*
 * Static factory for JSReferer instances built on either an Activity or a ViewGroup container. The
 * one-argument overloads pass null options, and setOptions is called only for non-null options, so
 * null skips it entirely.
 */
package com.dorrobex.deepengine;

import android.app.Activity;
import android.view.ViewGroup;

import com.dorrobex.a.a_2;

public class JSRefererFactory {

	/**
	 * Private constructor, so only the static methods are used.
	 */
	private JSRefererFactory() {

	}

	public final static JSReferer newReferer(Activity rootActivity) {
		return newReferer(rootActivity, null);
	}

	public final static JSReferer newReferer(Activity rootActivity,
			Options options) {
		JSReferer referer = a_2.a(rootActivity);
		if (options != null) {
			referer.setOptions(options);
		}
		return referer;
	}

	public final static JSReferer newReferer(ViewGroup container) {
		return newReferer(container, null);
	}

	public final static JSReferer newReferer(ViewGroup container,
			Options options) {
		JSReferer referer = a_2.a(container);
		if (options != null) {
			referer.setOptions(options);
		}
		return referer;
	}
}
