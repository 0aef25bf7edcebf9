// Stand-in for the missing engine class: a font. Text is measured with its Typeface and size; nothing is drawn.
package org.anddev.andengine.g.b;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.g.c.a.a.a_2;

public class a {

	private final Paint paint = new Paint();
	private final float lineHeight;
	private final float widthScale;

	public a(a_2 texture, Typeface typeface, float size, boolean antialias, int color) {
		this.paint.setTypeface(typeface);
		this.paint.setTextSize(size);
		this.paint.setAntiAlias(antialias);
		this.paint.setColor(color);
		final Paint.FontMetrics metrics = this.paint.getFontMetrics();
		if (metrics.descent - metrics.ascent > 0) {
			this.lineHeight = metrics.descent - metrics.ascent;
			this.widthScale = 1;
		} else {
			// A host without a font engine (Robolectric's legacy graphics) gives no metrics and
			// measures one unit per character: take a line as high as the size, a character half as wide.
			this.lineHeight = size;
			this.widthScale = size / 2;
		}
	}

	public synchronized float measureWidth(String text) {
		return this.paint.measureText(text) * this.widthScale;
	}

	public float getLineHeight() {
		return this.lineHeight;
	}
}
