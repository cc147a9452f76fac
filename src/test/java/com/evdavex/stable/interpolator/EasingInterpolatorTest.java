/*
 * Checks that EasingInterpolator.fromName maps a name to its Easing and that each curve returns
 * the expected value at sample points, with unknown names falling back to DEFAULT.
 */
package com.evdavex.stable.interpolator;

import static org.junit.Assert.assertEquals;

import com.evdavex.stable.interpolator.EasingInterpolator.Easing;

import org.junit.Test;

public class EasingInterpolatorTest {

	private static float at(String name, float t) {
		// Builds a fresh interpolator from the name each time, so every sample goes through
		// fromName.
		return new EasingInterpolator(EasingInterpolator.fromName(name)).getInterpolation(t);
	}

	@Test
	public void eachNameGivesItsCurve() {
		assertEquals(Easing.LINEAR, EasingInterpolator.fromName("linear"));
		assertEquals(0.25f, at("linear", 0.25f), 1e-6f);
		assertEquals(0.25f, at("easeInCubic", 0.5f), 1e-6f);
		assertEquals(0.75f, at("easeOutCubic", 0.5f), 1e-6f);
		assertEquals(0.5f, at("easeInOutCubic", 0.5f), 1e-6f);
		assertEquals(0f, at("easeInOutCubic", 0f), 1e-6f);
		assertEquals(1f, at("easeInOutCubic", 1f), 1e-6f);
	}

	@Test
	public void unknownNameFallsBackToDefault() {
		assertEquals(Easing.DEFAULT, EasingInterpolator.fromName("bounce"));
		assertEquals(0.96875f, at("bounce", 0.5f), 1e-6f);
		assertEquals(1f, at("bounce", 1f), 1e-6f);
	}
}
