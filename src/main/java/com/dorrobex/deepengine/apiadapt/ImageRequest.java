/*
 * Image parameters for FetcherIntercept.requestImage. Fields are public and zero or false unless
 * set, except thumbnail, which starts true.
 */
package com.dorrobex.deepengine.apiadapt;

public class ImageRequest extends Request {

	public int width, height;
	public float scaleFactor;
	public int scaleMethod;

	public int policy;
	public boolean thumbnail = true;
	public boolean justBuffer;
	public ImageRequest(String url) {
		super(url);
	}

	public boolean hasOption() {
		return hasSizeOption() || hasScaleOption();
	}

	public boolean hasScaleOption() {
		return (scaleFactor > 0 || scaleMethod > 0);
	}

	public boolean hasSizeOption() {
		// The product must be positive: 100x0 gives 0, so no size option. Large sizes can overflow
		// int; for example, 50000x50000 wraps to a negative value.
		return (width * height) > 0;
	}
}
