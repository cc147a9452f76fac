// Stand-in for the iFlytek MSC speech SDK's ResourceUtil: names a wakeup resource by where it is
// kept (the app's assets or a file path) and its path there.
package com.iflytek.cloud.util;

import android.content.Context;

public class ResourceUtil {

	public enum RESOURCE_TYPE {
		assets, path
	}

	public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
		return type + "|" + path;
	}
}
