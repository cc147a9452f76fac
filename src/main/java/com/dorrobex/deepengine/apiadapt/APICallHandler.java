/*
 * Adapts the call* methods of a_2 to abstract on* methods that subclasses implement. Each call*
 * override forwards its arguments unchanged and returns the subclass result. The c_2 arguments
 * arrive as APIParams, and Frame and FrameGroup are returned as h and e, which they extend.
 * callDestroy forwards to destroy.
 */
package com.dorrobex.deepengine.apiadapt;

import com.dorrobex.a.c_2;
import com.dorrobex.a.f.a_2;
import com.dorrobex.a.h.a.i.e;
import com.dorrobex.a.h.a.i.h;

public abstract class APICallHandler implements a_2 {
	
	public abstract void destroy();

	public abstract Object onApiAttrCall(int attr);

	public abstract Object onApiMethodCall(int method,
			APIParams args);

	public abstract Frame onCreateFrame(APIParams args);

	public abstract FrameGroup onCreateFrameGroup(APIParams args);

	public abstract Object onModuleAttrCall(String moduleID, String prop);

	public abstract void onModuleError(String moduleID, String errorInfo);

	public abstract Object onModuleMethodCall(String moduleID, String method,
			APIParams args);

	public abstract Object requireModule(String moduleID);
	
	@Override
	public Object callApiAttr(int attr) {
		return onApiAttrCall(attr);
	}

	@Override
	public Object callApiMethod(int method, c_2 args) {
		// Passing c_2 where APIParams is expected compiles only because c_2 is an APIParams; no
		// conversion takes place, and null passes through.
		return onApiMethodCall(method, args);
	}

	@Override
	public h callCreateFrame(c_2 args) {
		return onCreateFrame(args);
	}

	@Override
	public e callCreateFrameGroup(c_2 args) {
		return onCreateFrameGroup(args);
	}

	public void callDestroy() {
		destroy();
	}

	@Override
	public Object callModuleAttr(String moduleID, String prop) {
		return onModuleAttrCall(moduleID, prop);
	}

	@Override
	public void callModuleError(String moduleID, String errorInfo) {
		onModuleError(moduleID, errorInfo);
	}

	@Override
	public Object callModuleMethod(String moduleID, String method,
			c_2 args) {
		return onModuleMethodCall(moduleID, method, args);
	}

	@Override
	public Object callRequire(String moduleID) {
		return requireModule(moduleID);
	}

}
