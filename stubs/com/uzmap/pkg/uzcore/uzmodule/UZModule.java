// Stand-in for the app engine's UZModule: the base of a module, built with the window
// (UZWebView) of the Activity that shows it.
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {

	protected Activity mContext;
	private final UZWebView mWebView;

	public UZModule(UZWebView webView) {
		mWebView = webView;
		mContext = (Activity) webView.getContext();
	}

	public Activity getContext() {
		return mContext;
	}

	public Activity context() {
		return mContext;
	}

	/** fixedOn and fixed name a frame and scrolling in the engine; this window has neither. */
	public void insertViewToCurWindow(View view, RelativeLayout.LayoutParams params, String fixedOn, boolean fixed) {
		mWebView.addView(view, params);
	}

	public void removeViewFromCurWindow(View view) {
		mWebView.removeView(view);
	}

	/** widget://x is the app's asset widget/x, fs://x a file under the app's files folder. */
	public String makeRealPath(String path) {
		if (path.startsWith("widget://")) {
			return "file:///android_asset/widget/" + path.substring(9);
		}
		if (path.startsWith("fs://")) {
			return "file://" + mContext.getFilesDir().getAbsolutePath() + "/" + path.substring(5);
		}
		return path;
	}

	protected void onClean() {
	}
}
