/*
 * Helper bound to a UZModule that places a view into the current window from JSON layout options
 * and sends status replies to a UZModuleContext. insertView builds layout params from the "center"
 * object and passes the view to the module along with fixedOn and fixed, which defaults to true.
 * The UzResponse overloads route a reply to success or error.
 */
package com.dorrobex.sdk.voiceRecognizer;

import android.app.Activity;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZCoreUtil;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;

public class Utill {
    protected final static String RET_STATUS = "status";
    protected final static String ERR_CODE = "code";

    protected final static String ERR_MSG = "msg";
    protected final static String TAG = "com.dorrobex.sdk.utill";
    private UZModule mUzModule = null;

    public Utill(UZModule uzModule) {
        mUzModule = uzModule;
    }

    public void insertView(View view, UZModuleContext uzContext) {
        String fixedOn = uzContext.optString("fixedOn");
        RelativeLayout.LayoutParams larpp = createLayoutParams(uzContext);
        boolean isfixed = uzContext.optBoolean("fixed", true);
        mUzModule.insertViewToCurWindow(view, larpp, fixedOn, isfixed);

    }

    private RelativeLayout.LayoutParams createLayoutParams(
            UZModuleContext uzContext) {
        // Without a "center" object the view takes the window size in dip, and with x and y at 0
        // the margins come out negative.
        int x = 0, y = 0;
        int w = getWindowWidth(mUzModule.getContext());
        int h = getWindowHeight(mUzModule.getContext());

        JSONObject rectObj = uzContext.optJSONObject("center");
        if (rectObj != null) {
            x = rectObj.optInt("x", 40);
            y = rectObj.optInt("y", 20);

            w = rectObj.optInt("w", w);
            h = rectObj.optInt("h", h);
        }

        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                w, h);
        // 120 and 66 are half of the 240 by 132 size RecognizerDialogView measures itself to, so x
        // and y place that view's middle rather than its corner.
        layoutParam.leftMargin = x - UZCoreUtil.pixToDip(120);
        layoutParam.topMargin = y - UZCoreUtil.pixToDip(66);

        return layoutParam;
    }

    private int getWindowWidth(Activity act) {
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The pixel width is converted through pixToDip and serves only as the default w.
        return UZCoreUtil.pixToDip(dm.widthPixels);
    }

    private int getWindowHeight(Activity act) {
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return UZCoreUtil.pixToDip(dm.heightPixels);
    }

    public void UzResponse(UZModuleContext uzContext, JSONObject ret,
            JSONObject err, boolean status, boolean deleteCallback) {
        if (status) {
            uzContext.success(ret, deleteCallback);
        } else {
            uzContext.error(ret, err, deleteCallback);
        }

    }

    protected void UzResponse(UZModuleContext uzContext, boolean status,
            String errCode, String errMsg) {

        try {
            JSONObject ret = new JSONObject();
            ret.put(RET_STATUS, status);
            JSONObject err = new JSONObject();
            err.put(ERR_CODE, errCode);
            err.put(ERR_MSG, errMsg);
            // Sends {"status": status}, plus {"code": errCode, "msg": errMsg} on failure.
            // deleteCallback is false so the callback stays registered, and any JSON exception is
            // silently ignored.
            UzResponse(uzContext, ret, err, status, false);

        } catch (Exception e) {
        }
    }

    public boolean CheckUriIsEmpty(Uri uri) {
        boolean bl = false;
        // Returns false for a null uri or one equal to the empty string and true otherwise, so
        // true means a usable uri despite the method name.
        if (uri == null || uri.equals("")) {
            bl = false;
        } else {
            bl = true;
        }
        return bl;
    }

    public static void Logg(String tag, String msg) {
        Log.d(tag, msg);

    }
}
