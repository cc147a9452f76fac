/*
 * Maps an animation's elapsed fraction to eased progress using an Easing curve, chosen directly or
 * from a string by fromName.
 */
package com.evdavex.stable.interpolator;

import android.view.animation.LinearInterpolator;

public class EasingInterpolator extends LinearInterpolator {

	private Easing easing;

	public EasingInterpolator(Easing easing) {
		this.easing = easing;
	}

	public void setEasing(Easing easing) {
		this.easing = easing;
	}

	@Override
	public float getInterpolation(float time) {
		switch (easing) {
			case LINEAR:
				return time;
			case EASE_IN_CUBIC:
				// With factor 1 this squares time: 0.5 gives 0.25.
				return easing.factor == 1
						? time * time
						: (float) Math.pow(time, easing.factor * 2);
			case EASE_OUT_CUBIC:
				// Computes 1 - (1 - t)^2, so 0.5 gives 0.75.
				return easing.factor == 1
						? 1 - ((time -= 1) * time)
						: (float) (1.0f - Math.pow((1.0f - time), 2 * easing.factor));
			case EASE_IN_OUT_CUBIC:
				// Shifted half cosine: 0, 0.5 and 1 map to 0, 0.5 and 1.
				return (float) (Math.cos((time + 1) * Math.PI) / 2) + 0.5f;
			case DEFAULT:
			default:
				// Quintic (t - 1)^5 + 1: 0.5 gives 0.96875.
				time -= 1;
				return time * time * time * time * time + 1;
		}
	}

	public enum Easing {
		DEFAULT(1.0f),
		LINEAR(1.0f),
		EASE_IN_CUBIC(1.0f),
		EASE_OUT_CUBIC(1.0f),
		EASE_IN_OUT_CUBIC(1.0f);

		private final float factor;

		Easing(float factor) {
			this.factor = factor;
		}
	}

	public static final Easing fromName(String name) {
		// Unknown names fall back to DEFAULT; a null name throws NullPointerException.
		switch (name) {
			case "linear":
				return Easing.LINEAR;
			case "easeInCubic":
				return Easing.EASE_IN_CUBIC;
			case "easeOutCubic":
				return Easing.EASE_OUT_CUBIC;
			case "easeInOutCubic":
				return Easing.EASE_IN_OUT_CUBIC;
			default:
				return Easing.DEFAULT;
		}
	}
}
