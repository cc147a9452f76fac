/*
 * Holds a process-wide singleton carrying the application Context and a FetcherIntercept, plus a
 * static debug flag. initialize must run before get, which throws otherwise. The first initialize
 * creates the instance, stores the application context weakly and takes the fetcher from
 * c.a(context); later calls return that same instance unchanged. getContext returns null before
 * initialize, or once the weak reference is cleared.
 */
package com.dorrobex.deepengine;

import android.app.Application;
import android.content.Context;

import com.dorrobex.a.a.c;
import com.dorrobex.a.b_2;
import com.dorrobex.deepengine.apiadapt.FetcherIntercept;

import java.lang.ref.WeakReference;

public final class AppContext {
	/**
	 * The reference is weak, so this static field alone does not keep the Application alive.
	 */
	private static WeakReference<Context> mReference;
	private static AppContext sInstance;
	
	private static boolean _debuggable;
	private FetcherIntercept mFetcher;
	
	private AppContext() {
		
	}
	
	public static boolean debuggable() {
		return _debuggable;
	}

	public static AppContext get() {
		if (sInstance == null) {
			throw new RuntimeException(
					"You must call AppContext.initialize at first!");
		}
		return sInstance;
	}
	
	public static Context getContext() {
		if (mReference == null) {
			return null;
		}
		return mReference.get();
	}

	public static AppContext initialize(Context context) {
		if (sInstance == null) {
			sInstance = new AppContext();
			// The cast requires getApplicationContext to return an Application; any other Context
			// type throws ClassCastException.
			sInstance.set((Application) context.getApplicationContext());
			sInstance.mFetcher = c.a(context);
		}

		return sInstance;
	}
	
	/**
	 * The flag is static and independent of initialize, so it may be set before or after the
	 * instance exists.
	 */
	public static void setDebuggable(boolean debuggable) {
		_debuggable = debuggable;
	}

	public FetcherIntercept getFetcher() {
		return mFetcher;
	}
	
	public void reset() {
		b_2.i();
	}
	
	public void set(Application application) {
		mReference = new WeakReference<Context>(application);
	}

	/**
	 * Replaces the fetcher chosen in initialize; getFetcher returns whatever was set last,
	 * including null.
	 */
	public void setFetcher(FetcherIntercept fetcher) {
		mFetcher = fetcher;
	}
}
