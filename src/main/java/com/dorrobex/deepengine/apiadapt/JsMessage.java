/*
 * One console message as built by ConsoleListener.log: text, source id, line number and an integer
 * level. Fields are set only in the constructor. toString returns only the text, so source and
 * line drop out when a message is printed or concatenated.
 */
package com.dorrobex.deepengine.apiadapt;

public class JsMessage {

	private int mLineNumber;
	private String mMessage;
	private int mLevel;
	private String mSourceId;

	public JsMessage(String message, String sourceID, int lineNumber, int level) {
		mMessage = message;
		mSourceId = sourceID;
		mLineNumber = lineNumber;
		mLevel = level;
	}

	public int lineNumber() {
		return mLineNumber;
	}

	public String message() {
		return mMessage;
	}

	public int messageLevel() {
		return mLevel;
	}

	public String sourceId() {
		return mSourceId;
	}
	
	@Override
	public String toString() {
		return mMessage;
	}
}
