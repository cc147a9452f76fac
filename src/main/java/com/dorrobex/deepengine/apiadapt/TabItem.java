/*
 * A tab with a fixed index plus settable text and page path. toJSParams copies all three into a
 * new j under "index", "pagePath" and "text", passing null text or path through as is.
 */
package com.dorrobex.deepengine.apiadapt;

import com.dorrobex.a.h.c.j;

public class TabItem {
	public String text;
	public String pagePath;
	public final int index;

	public TabItem(int index) {
		super();
		this.index = index;
	}

	public j toJSParams() {
		j params = new j();
		params.put("index", index);
		params.put("pagePath", pagePath);
		params.put("text", text);
		return params;
	}
}
