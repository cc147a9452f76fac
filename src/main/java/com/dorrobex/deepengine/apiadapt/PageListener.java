/*
 * Callback held by a FrameGroup, receiving a selected page number and its URL.
 */
package com.dorrobex.deepengine.apiadapt;

public interface PageListener {
	public void onPageSelected(int page, String url);
}
