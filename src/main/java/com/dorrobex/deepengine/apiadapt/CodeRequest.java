/*
 * A Request for code at a URL, handed to FetcherIntercept.shouldInterceptCode; toString returns
 * that URL.
 */
package com.dorrobex.deepengine.apiadapt;

public class CodeRequest extends Request {

	public CodeRequest(String url) {
		super(url);
	}
	
}
