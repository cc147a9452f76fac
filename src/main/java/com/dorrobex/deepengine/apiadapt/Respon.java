/*
 * Package-private base for CodeRespon and ImageRespon; each subclass defines its own isSuccess
 * rule.
 */
package com.dorrobex.deepengine.apiadapt;

abstract class Respon {
	public Respon() {

	}

	public abstract boolean isSuccess();
}
