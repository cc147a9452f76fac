/*
 * Setters that a Frame returned by APICallHandler.onCreateFrame must offer on top of h. Options
 * arrive as booleans or strings, except headers, page parameters and progress, which arrive as
 * APIParams.
 */
package com.dorrobex.deepengine.apiadapt;

import com.dorrobex.a.h.a.i.h;

public interface Frame extends h {

	void setAllowEdit(boolean allowEdit);

	void setAvm(boolean avm);

	void setBounces(boolean bounces);

	void setCustomRefreshHeader(String url);

	void setData(String data);

	void setHeaders(APIParams params);

	void setHistoryGestureEnabled(boolean enable);

	void setHScrollBarEnabled(boolean enable);

	void setName(final String name);

	/**
	 * The mode is passed as a String, not an int constant.
	 */
	void setOverScrollMode(String mode);

	void setPageParam(APIParams params);

	void setProgress(APIParams params);

	void setReload(boolean enable);

	void setScaleEnabled(boolean enable);

	void setUrl(String url);

	void setVScrollBarEnabled(boolean enable);
}
