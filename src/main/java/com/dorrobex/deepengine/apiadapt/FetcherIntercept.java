/*
 * Hook stored on AppContext through initialize or setFetcher. It supplies a map of Typefaces,
 * loads images, maps one location string to another, and may answer code requests. requestImage
 * returns nothing and reports through the given ImageRespon instead.
 */
package com.dorrobex.deepengine.apiadapt;

import android.graphics.Typeface;

import java.util.Map;

public interface FetcherIntercept {
	public Map<String, Typeface> extFont();

	public void requestImage(ImageRequest imageRequest,
			ImageRespon imageRespon);

	public String schemeConvert(String location);

	public CodeRespon shouldInterceptCode(CodeRequest request);
}
