package com.uzmap.pkg.uzmodules.uzWxPay;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

public class Util {

	/**
	 * The WeChat app id from the manifest's meta-data "wx_appid", or null where none is set.
	 */
	public static String getAppId(Context context) {
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			String appId = meta == null ? null : meta.getString("wx_appid");
			return TextUtils.isEmpty(appId) ? null : appId;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
