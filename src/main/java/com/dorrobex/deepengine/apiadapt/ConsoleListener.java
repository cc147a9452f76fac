/*
 * Turns log callbacks into JsMessage objects for subclasses. log packs the message, source id,
 * line number and the level's f value, then calls onConsoleMessage.
 */
package com.dorrobex.deepengine.apiadapt;

import com.dorrobex.a.c.f;

public abstract class ConsoleListener implements f.a {

	@Override
	public void log(f.b level, String message, String sourceId, int lineNumber) {
		JsMessage msg = new JsMessage(message, sourceId, lineNumber, level.f);
		onConsoleMessage(msg);
	}

	public abstract void onConsoleMessage(JsMessage cm);
}
