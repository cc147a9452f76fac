/*
 * Single-method callback that receives a MethodCall and answers through a JsResult.
 */
package com.dorrobex.deepengine.module;

public interface MethodCallHandler {

    void onCall(MethodCall call, JsResult result);

}
