/*
 * Settings passed to JSReferer.setOptions. The edge-effect color is a boxed Integer and stays null
 * until set.
 */
package com.dorrobex.deepengine;

public class Options {

	private Integer colorEdgeEffect;

	public Integer getColorEdgeEffect() {
		return colorEdgeEffect;
	}

	public void setColorEdgeEffect(Integer colorEdgeEffect) {
		this.colorEdgeEffect = colorEdgeEffect;
	}	
}
