/*
 * Contract for frame groups returned by APICallHandler.onCreateFrameGroup, extending e. loadFrames
 * takes one APIParams per frame, setIndex carries animated and notify flags, and a PageListener
 * can be set and read back.
 */
package com.dorrobex.deepengine.apiadapt;

import com.dorrobex.a.h.a.i.e;

import java.util.List;

public interface FrameGroup extends e {

	PageListener getPageListener();

	void loadFrames(List<APIParams> frags);

	void setDefaultIndex(int index);

	void setGroupName(final String name);

	void setIndex(int index, boolean animated, boolean notify);

	void setPageListener(PageListener pageListener);

	void setPreload(int count);

	void setScrollEnabled(boolean enable);
}
