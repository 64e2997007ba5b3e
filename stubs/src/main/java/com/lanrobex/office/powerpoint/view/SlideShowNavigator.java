// Stand-in for the PowerPoint engine: walks the parsed deck's slides, numbered from 1.
package com.lanrobex.office.powerpoint.view;

import android.content.Context;

import com.lanrobex.office.powerpoint.PPTContext;

public class SlideShowNavigator {
	private final PPTContext deck;

	public SlideShowNavigator(PPTContext deck) {
		this.deck = deck;
	}

	public int getSlideCount() {
		return deck.slides.size();
	}

	public int getFirstSlideNumber() {
		return 1;
	}

	public SlideView navigateToSlide(Context graphicsContext, int number) {
		return new SlideView(number, deck.slides.get(number - 1), deck.width, deck.height);
	}
}
