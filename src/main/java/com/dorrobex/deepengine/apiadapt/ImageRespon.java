/*
 * Carries an image result back, optionally also to a p target. onSuccess stores either a Bitmap
 * (IMAGE) or a byte array (BUFFER) in the one content field and forwards it to the target.
 * onFailed only notifies the target and stores nothing. isSuccess is true once content is
 * non-null.
 */
package com.dorrobex.deepengine.apiadapt;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dorrobex.a.d.p;

public class ImageRespon extends Respon {

	public final static int IMAGE = 0;
	public final static int BUFFER = 1;
	private final p mImageTarget;
	private Object content;
	/**
	 * type starts at 0, which equals IMAGE, so before any onSuccess isBitmap is true and getBitmap
	 * returns null.
	 */
	private int type;

	public ImageRespon() {
		super();
		mImageTarget = null;
	}

	public ImageRespon(p target) {
		super();
		mImageTarget = target;
	}

	public final Bitmap getBitmap() {
		return type == IMAGE ? (Bitmap) content : null;
	}

	public final byte[] getData() {
		return type == BUFFER ? (byte[]) content : null;
	}

	public final boolean isBitmap() {
		return type == IMAGE;
	}

	@Override
	public boolean isSuccess() {
		return content != null;
	}

	public final void onFailed() {
		if (mImageTarget != null) {
			mImageTarget.a();
		}
	}

	public final void onFailed(Drawable placeHolder) {
		if (mImageTarget != null) {
			mImageTarget.a(placeHolder);
		}
	}

	public final void onSuccess(Bitmap bitmap) {
		// Overwrites any earlier result, so a later onSuccess(byte[]) replaces the bitmap and
		// switches type. onSuccess(null) leaves isSuccess false.
		this.content = bitmap;
		type = IMAGE;
		if (mImageTarget != null) {
			mImageTarget.a(bitmap);
		}
	}

	public final void onSuccess(byte[] data) {
		this.content = data;
		type = BUFFER;
		if (mImageTarget != null) {
			mImageTarget.a(data);
		}
	}
}
