/*
 * Checks that WXPayEntryActivity, opened with a pay response packed the way the WeChat SDK sends
 * one, broadcasts <package>.weixinpay carrying the response's errCode and then finishes, for codes
 * -2 and 0.
 */
package com.dorrobex.A6973334851476.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

	@Test
	public void payResponseIsBroadcastWithItsCodeAndTheActivityCloses() {
		Application app = RuntimeEnvironment.getApplication();
		for (int code : new int[] { -2, 0 }) {
			PayResp resp = new PayResp();
			resp.errCode = code;
			Bundle bundle = new Bundle();
			resp.toBundle(bundle);
			bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
			MMessageActV2.Args args = new MMessageActV2.Args();
			args.targetPkgName = app.getPackageName();
			args.targetClassName = WXPayEntryActivity.class.getName();
			args.content = "weixin://sendresp";
			args.bundle = bundle;
			MMessageActV2.send(app, args);
			// MMessageActV2.send starts the activity through the app, so the shadow yields the
			// Intent to build it from.
			Intent sent = shadowOf(app).getNextStartedActivity();

			WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, sent).setup().get();

			List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
			// Broadcasts pile up across both loop rounds, so the newest one is the one this round
			// sent.
			Intent result = broadcasts.get(broadcasts.size() - 1);
			assertEquals(app.getPackageName() + ".weixinpay", result.getAction());
			// 99 is only a default that neither code uses, so a missing extra fails the check.
			assertEquals(code, result.getIntExtra("errCode", 99));
			assertTrue(activity.isFinishing());
		}
	}
}
