/*
 * Result of FetcherIntercept.shouldInterceptCode: code text fixed at construction plus an optional
 * error.
 */
package com.dorrobex.deepengine.apiadapt;

public class CodeRespon extends Respon {

	private final String _data;
	private String _error;

	public CodeRespon(String data) {
		super();
		this._data = data;
	}

	public String getData() {
		return _data;
	}

	public String getError() {
		return _error;
	}

	@Override
	public boolean isSuccess() {
		// Success needs both non-null data and no error. So new CodeRespon(null) fails, and
		// setting any non-null error turns a success into a failure.
		return _error == null && _data != null;
	}

	public void setError(String error) {
		this._error = error;
	}
}
