/*
 * Package-private base for CodeRequest and ImageRequest, holding a URL fixed at construction and
 * read back only through toString.
 */
package com.dorrobex.deepengine.apiadapt;

abstract class Request {
	private final String url;

	public Request(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return url;
	}
}
