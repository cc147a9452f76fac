// Stand-in for the app engine's UZResourcesIDFinder: looks up the app's own resources by type and
// name, in the app of the last UZWebView made.
package com.uzmap.pkg.uzcore;

import android.content.Context;

public class UZResourcesIDFinder {

	static Context context;

	public static int getResLayoutID(String name) {
		return find(name, "layout");
	}

	public static int getResDrawableID(String name) {
		return find(name, "drawable");
	}

	public static int getResIdID(String name) {
		return find(name, "id");
	}

	/** 0 where the app has no such resource. */
	private static int find(String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
