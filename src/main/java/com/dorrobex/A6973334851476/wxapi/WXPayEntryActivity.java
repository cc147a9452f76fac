/*
 * Receives payment results that the WX SDK delivers to this activity, relays them as a broadcast
 * and then closes. Both onCreate and onNewIntent hand the intent to mWxApi.handleIntent, which
 * calls back onResp with the result. onResp logs errCode and errStr, broadcasts errCode under the
 * action "<package name>.weixinpay" and finishes. Incoming requests reach onReq and are ignored.
 */
package com.dorrobex.A6973334851476.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWxPay.Util;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI mWxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from Util.getAppId, and onNewIntent reuses this handle.
        mWxApi = WXAPIFactory.createWXAPI(this, Util.getAppId(getApplicationContext()));
        mWxApi.handleIntent(getIntent(), this);

    }
    
    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    	// setIntent keeps getIntent() pointing at the newest delivery, because a reused activity
    	// is not recreated.
    	setIntent(intent);
    	mWxApi.handleIntent(intent, this);
    	
    }
	@Override
	public void onReq(BaseReq req) {
		
	}
	@Override
	public void onResp(BaseResp resp) {
		Log.e("wxPay", String.valueOf(resp.errCode));
		Log.e("wxPay", String.valueOf(resp.errStr));
		
		Intent intent = new Intent();
		intent.putExtra("errCode", resp.errCode);
		// Receivers must register for exactly this action; for example, package "com.x.app" gives
		// "com.x.app.weixinpay". Only errCode is carried, not errStr.
		intent.setAction(this.getPackageName()+".weixinpay");
		sendBroadcast(intent);
		finish();
		
	}
	
}
