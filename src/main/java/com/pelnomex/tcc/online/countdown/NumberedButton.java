/*
 * A sprite with a centered text label and, when built by the second constructor, a frame at the
 * left holding a number text. In a(), ACTION_DOWN takes its result from onPressed, which
 * subclasses override, and changes the colors when that result is true; ACTION_UP puts back the
 * colors saved at construction. setLabelAndIndex and the b override re-center the label after its
 * text or size changes.
 */
package com.pelnomex.tcc.online.countdown;

import android.view.MotionEvent;

import android.util.Log;

import org.anddev.andengine.f.a.a_2;

public class NumberedButton extends org.anddev.andengine.d.f.d {
	private int value;

	/**
	 * Null after the first constructor; setValue then lands in its catch, which prints the
	 * exception and logs it.
	 */
	private org.anddev.andengine.d.f.d frame;
	private org.anddev.andengine.d.g.a numberLabel;

	public org.anddev.andengine.d.g.a label;
	private int index;
	private float baseColorR;
	private float baseColorG;
	private float baseColorB;

	public NumberedButton(float pX, float pY,
			org.anddev.andengine.g.c.d.b pTextureRegion, org.anddev.andengine.g.b.a pFont, String str) {
		super(pX, pY, pTextureRegion);

		label = new org.anddev.andengine.d.g.a(0.0F, 0.0F, pFont, str, 50);
		// The x offset is half the difference of the two m_() values; for example, 200 and 80 give
		// 60. The y offset works the same way with j_().
		label.a((m_() - label.m_()) / 2.0F,
				(j_() - label.j_()) / 2.0F);

		a(label);

		// ACTION_UP restores these saved values after a press has changed the colors.
		baseColorR = w();
		baseColorG = x();
		baseColorB = y();
	}

	public NumberedButton(org.anddev.andengine.g.c.d.b pTextureRegion, org.anddev.andengine.g.b.a pFont,
			String str, org.anddev.andengine.g.c.d.b pFrameRegion, org.anddev.andengine.g.b.a pNumberFont) {
		super(0.0F, 0.0F, pTextureRegion);

		label = new org.anddev.andengine.d.g.a(0.0F, 0.0F, pFont, str, 50);
		label.a((m_() - label.m_()) / 2.0F,
				(j_() - label.j_()) / 2.0F);

		a(label);

		frame = new org.anddev.andengine.d.f.d(0.0F, 0.0F, pFrameRegion);
		frame.a(5.0F, (j_() - frame.j_()) / 2.0F);

		a(frame);

		numberLabel = new org.anddev.andengine.d.g.a(0.0F, 0.0F, pNumberFont, "", 10);
		numberLabel.a(0.0F, 0.0F, 0.0F);

		// numberLabel belongs to frame, so setValue centers it against frame's m_() and j_().
		frame.a(numberLabel);

		baseColorR = w();
		baseColorG = x();
		baseColorB = y();
	}

	public final int getIndex() {
		return index;
	}

	public final void setLabelAndIndex(String pLabel, int pIndex) {
		label.a(pLabel);
		label.a((m_() - label.m_()) / 2.0F,
				(j_() - label.j_()) / 2.0F);
		index = pIndex;
	}

	public final void setValue(int pValue) {
		// value is stored before the try, so it stays set even when updating the text fails.
		value = pValue;
		try {
			numberLabel.a(Integer.toString(pValue));
			numberLabel.a((frame.m_() - numberLabel.m_()) / 2.0F,
					(frame.j_() - numberLabel.j_()) / 2.0F);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("Button Sprite", "Bug in setID");
		}
	}

	public final int getValue() {
		return value;
	}

	public boolean onPressed(a_2 e) {
		return false;
	}

	/**
	 * Inside the bounds, ACTION_UP calls onPressed and then restores colors. ACTION_DOWN calls
	 * onPressed wherever it lands. Any other action returns false.
	 */
	@Override
	public boolean a(a_2 e, float localX, float localY) {
		// The result stays true on ACTION_UP, so a release returns true wherever it lands.
		boolean result = true;
		if ((localX >= 0.0F) && (localX <= m_()) && (localY >= 0.0F)
				&& (localY <= j_())) {
			if (e.e() == MotionEvent.ACTION_UP) {
				onPressed(e);
			}
		}

		if (e.e() == MotionEvent.ACTION_DOWN) {
			result = onPressed(e);
			// Halves each channel while pressed, so 1.0 becomes 0.5; ACTION_UP restores the saved
			// values.
			if (result) {
				a(w() / 2.0F,
						x() / 2.0F, y() / 2.0F);
			}
		} else if (e.e() == MotionEvent.ACTION_UP) {
			a(baseColorR, baseColorG,
					baseColorB);
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public final void b(float pNewScaleX) {
		super.b(pNewScaleX);
		label.a((m_() - label.m_()) / 2.0F,
				(j_() - label.j_()) / 2.0F);
	}
}
