/*
 * Draws a fixed-size volume meter of eight rounded vertical bars centred on the view's middle row.
 * setmLineLength pushes each new volume into a history array, shifting older values one bar along,
 * and requests a redraw. onDraw then paints bar i at height mLineLength[i] with the gradient and
 * alpha configured for index i, and stop resets every bar to the minimum height.
 */
package com.dorrobex.sdk.voiceRecognizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.uzmap.pkg.uzcore.UZCoreUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialogView extends View {
	public static final int LINE_NUMBERS = 8;
	public static final float LINE_WIDTH = 12f;
	public static final float LINE_MIN_HEIGHT = 10f;
	public static final float LINE_MAX_HEIGHT = 120f;
	public static final float LINE_COLOR_SHADER_POSITION = 0.3f;
	public static final String LINE_COLOR_TOP = "#5f42c8";
	public static final String LINE_COLOR_BOTTOM = "#ff4e00";

	/**
	 * Per-bar opacity from 0 to 1, scaled when drawn; 0.5 gives alpha 127.
	 */
	private double[] alphas = new double[] { 1, 1, 1, 1, 1, 1, 1, 1 };

	private GradientDrawable.Orientation mOrientation = GradientDrawable.Orientation.RIGHT_LEFT; // 竖起的线条的方向

	private float[] mLineLength = new float[] { LINE_MIN_HEIGHT,
			LINE_MIN_HEIGHT, LINE_MIN_HEIGHT, LINE_MIN_HEIGHT, LINE_MIN_HEIGHT,
			LINE_MIN_HEIGHT, LINE_MIN_HEIGHT, LINE_MIN_HEIGHT }; // 存放各个竖起的线条的绘制长度

	private JSONArray gradientColors;
	private Paint mPaint = new Paint();

	public String getGradientColors(int i, boolean top) {
		String stopColor = LINE_COLOR_TOP;
		try {
			// A null gradientColors array or a missing entry at index i throws inside the try, so
			// the catch falls back to the default top or bottom colour.
			JSONObject obj = gradientColors.optJSONObject(i);
			if (top) {
				stopColor = obj.optString("top", LINE_COLOR_TOP);
			} else {
				stopColor = obj.optString("bottom", LINE_COLOR_BOTTOM);
			}

		} catch (Exception e) {
			if (top) {
				stopColor = LINE_COLOR_TOP;
			} else {
				stopColor = LINE_COLOR_BOTTOM;
			}
		}
		return stopColor;
	}

	public void setGradientColors(JSONArray gradientColors) {
		this.gradientColors = gradientColors;
	}

	public RecognizerDialogView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setAntiAlias(true);
		mPaint.setTextSize(100);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setStrokeWidth(LINE_WIDTH);
	}

	public double[] getAlphas() {
		return alphas;
	}

	public void setAlphas(JSONArray obj) {
		if (obj == null) {
			return;
		}
		// Only the first eight entries are read. Any index the array lacks throws JSONException,
		// and that bar keeps its previous alpha.
		for (int i = 0; i < alphas.length; i++) {
			try {
				alphas[i] = obj.getDouble(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public GradientDrawable.Orientation getmOrientation() {
		return mOrientation;
	}

	public void setmOrientation(GradientDrawable.Orientation mOrientation) {
		this.mOrientation = mOrientation;
	}

	public float[] getmLineLength() {
		return mLineLength;
	}

	public void setmLineLength(float volume) {
		// Volume 0 maps to 10, volume 15 to 15 * 110 / 30 + 10 = 65, and volume 30 to the 120
		// maximum. Nothing clamps the result, so a volume above 30 draws taller than
		// LINE_MAX_HEIGHT.
		float len = volume
				* (LINE_MAX_HEIGHT - LINE_MIN_HEIGHT) / 30;
		// 简单逻辑：保存最新的音量值，并且把除了第一个值之外的其它值依次往后顺移
		len += (LINE_MIN_HEIGHT);
		// The loop walks from the end so each value is copied before it is overwritten, and the
		// oldest value at index 7 is discarded.
		for (int i = mLineLength.length - 1; i > 0; i--) {
			mLineLength[i] = mLineLength[i - 1];
		}
		mLineLength[0] = len;

		invalidate();
	}

	public void stop() {

		for (int i = 0; i < LINE_NUMBERS; i++) {
			mLineLength[i] = LINE_MIN_HEIGHT;
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Always measures 240 by 132 pixels, whatever the parent's constraints. Round caps add 6
		// at each end, so a 120 bar centred at 66 spans exactly 0 to 132.
		setMeasuredDimension(240, 132);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// 在画布上绘制线条
		for (int i = 0; i < LINE_NUMBERS; i++) {

			// The gradient runs from (0,0) to (100,100) in canvas coordinates and is clamped
			// beyond that, so each bar shows the slice at its own position.
			Shader mShader = new LinearGradient(0, 0, 100, 100,
					UZCoreUtil.parseColor(getGradientColors(i, true)),
					UZCoreUtil.parseColor(getGradientColors(i, false)),
					Shader.TileMode.CLAMP);
			mPaint.setShader(mShader);
			mPaint.setStrokeCap(Paint.Cap.ROUND);
			mPaint.setAlpha((int) (alphas[i] * 255));
			// Bars sit at 36 + 24i, so bar 7 is at 204. RIGHT_LEFT mirrors this against the width,
			// putting bar 0, the newest volume, at 204 and bar 7 at 36 on a 240-wide view.
			float baseX = 3 * LINE_WIDTH + i * (2 * LINE_WIDTH); // 相邻线条间距为每条线条宽度的2倍
			if (mOrientation == GradientDrawable.Orientation.RIGHT_LEFT) {
				baseX = getWidth() - baseX;
			}
			baseCenterPointDrawLine(baseX, getHeight() / 2.0f, mLineLength[i],
					canvas);
		}
	}

	private void baseCenterPointDrawLine(float baseX, float centerY,
			float length, Canvas canvas) {
		canvas.drawLine(baseX, centerY - length / 2,
				baseX, centerY + length / 2, mPaint);
	}
}
