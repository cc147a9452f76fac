// Stand-in for the app engine's UZWebView: here only the window of one Activity, a RelativeLayout
// that the activity shows and into which modules put their views. No web content is loaded.
package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.widget.RelativeLayout;

public class UZWebView extends RelativeLayout {

	public UZWebView(Context context) {
		super(context);
		UZResourcesIDFinder.context = context.getApplicationContext();
	}
}
