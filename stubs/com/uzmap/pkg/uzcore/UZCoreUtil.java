// Stand-in for the app engine's UZCoreUtil: the unit and colour helpers that the modules call.
package com.uzmap.pkg.uzcore;

import android.content.res.Resources;
import android.graphics.Color;

public class UZCoreUtil {

	public static int pixToDip(int pix) {
		return Math.round(pix / Resources.getSystem().getDisplayMetrics().density);
	}

	/** #rrggbb, #aarrggbb, or rgba(r,g,b,a) with a from 0 to 1. */
	public static int parseColor(String color) {
		String c = color.trim();
		if (c.startsWith("rgba(")) {
			String[] p = c.substring(5, c.length() - 1).split(",");
			return Color.argb(Math.round(Float.parseFloat(p[3].trim()) * 255), Integer.parseInt(p[0].trim()),
					Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim()));
		}
		return Color.parseColor(c);
	}
}
