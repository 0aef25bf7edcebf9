/*
 * Static helpers for UI code: a fixed-length step toward a target point, a preset EditText,
 * compact and dot-grouped number formatting, and line wrapping for engine text. None of them keeps
 * state between calls; wrapText builds throwaway engine text objects and compares their m_() with
 * the width it is given.
 */
package com.pelnomex.tcc.online.util2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.widget.EditText;

public final class UiUtil {

	/**
	 * Steps speed units along the line to the target, so a speed larger than the distance
	 * overshoots, and a zero distance returns the current point. Example: from (0,0) toward (3,4)
	 * at speed 1 the distance is 5, giving (0.6, 0.8).
	 */
	public static PointF moveTowards(float currentX, float currentY,
			float targetX, float targetY, float speed) {
		PointF p = new PointF();
		float distance = (float) Math.sqrt((targetX - currentX)
				* (targetX - currentX) + (targetY - currentY)
				* (targetY - currentY));
		if (distance != 0) {
			float coef = speed / distance;
			p.x = currentX + coef * (targetX - currentX);
			p.y = currentY + coef * (targetY - currentY);
		} else {
			p.x = currentX;
			p.y = currentY;
		}
		return p;
	}

	/**
	 * Builds a single-line EditText with the given background resource, black 14sp text and 20 px
	 * left padding; enabled sets whether it accepts input.
	 */
	public static EditText createEditText(Context context, boolean enabled, int resourceId) {
		EditText editText;
		editText = new EditText(context);
		editText.setBackgroundResource(resourceId);
		editText.setTextColor(Color.BLACK);
		editText.setPadding(20, 0, 0, 0);
		editText.setTextSize(14f);
		editText.setSingleLine();
		editText.setEnabled(enabled);
		return editText;
	}

	/**
	 * Scans from the right for the last nonzero digit to cut trailing zeros: 1500000 gives 1.5M,
	 * 2000000 gives "2 M", 1500 gives 1.5k, 2000 gives 2k, and 999 or less comes back unchanged.
	 */
	public static String formatCompact(int amount) {
		String input = String.valueOf(amount);
		// the sign is no digit
		int digits = amount < 0 ? input.length() - 1 : input.length();
		if (digits > 6) {
			for (int i = input.length(); i > 0; i--) {
				if (!input.substring(i - 1, i).equals("0")) {
					if (i > input.length() - 6) {
						return (new StringBuilder(
								String.valueOf(input.substring(0, input.length() - 6)))).append(
								".").append(input.substring(input.length() - 6, i)).append("M")
								.toString();
					} else {
						return (new StringBuilder(
								String.valueOf(input.substring(0, input.length() - 6))))
								.append(" M").toString();
					}
				}
			}
		} else if (digits > 3) {
			for (int i = input.length(); i > 0; i--) {
				if (!input.substring(i - 1, i).equals("0")) {
					if (i > 1 && input.length() - i < 3) {

						return (new StringBuilder(
								String.valueOf(input.substring(0, input.length() - 3))))
								.append(".")
								.append(input.substring(input.length() - 3, i))
								.append("k").toString();
					} else {
						return (new StringBuilder(
								String.valueOf(input.substring(0, input.length() - 3))))
								.append("k").toString();
					}
				}
			}
		}
		return input;
	}

	/**
	 * Inserts "." every three digits from the right: 1234567 becomes 1.234.567. A leading minus is
	 * set aside first and restored at the end.
	 */
	public static String addThousandsSeparators(String in) {
		boolean neg = false;
		int charCount;
		String prefix;
		if (in.startsWith("-")) {
			neg = true;
			in = in.substring(1, in.length());
		}
		if (in.length() > 3) {
			charCount = in.length() / 3;
			int inserted = 0;
			int i = 0;
			int j = 0;
			for (; inserted != charCount;) {
				j++;
				i++;
				// Stops before a dot would land at the very front: for 123456, j reaches the new
				// length 7 and the loop ends with 123.456.
				if (j == in.length()) {
					break;
				}
				if (i % 3 == 0) {
					prefix = (new StringBuilder(String.valueOf(in.substring(0,
							in.length() - j)))).append(".").toString();
					in = (new StringBuilder(String.valueOf(prefix))).append(
							in.substring(in.length() - j, in.length()))
							.toString();
					// Steps j past the inserted dot so that it is not counted as a digit.
					j++;
					inserted++;
				}
			}
		}
		if (neg) {
			in = (new StringBuilder("-")).append(in).toString();
		}

		return in;
	}

	public static String wrapText(String prefix, String s,
			org.anddev.andengine.g.b.a font_type, float width) {
		org.anddev.andengine.d.g.a text1 = new org.anddev.andengine.d.g.a(font_type, prefix);
		org.anddev.andengine.d.g.a text2 = new org.anddev.andengine.d.g.a(0.0F, 0.0F, font_type, ".", 500);
		float text1width = text1.m_();
		String str = "";

		// Grows text2 from "." into a dot, a run of spaces and a closing dot, adding one space per
		// pass until its m_() reaches the prefix's m_().
		do {
			int index = text2.b().length() - 1;
			if (!(index > 0)) {
				index = text2.b().length();
			}
			text2.a((new StringBuilder(String.valueOf(text2.b().substring(0,
					index)))).append(" .").toString());
		} while (text2.m_() < text1width);

		// Drops the closing dot, leaving the dot and the spaces as the first line's indent; later
		// lines start from an empty text2 and get no indent.
		text2.a(text2.b().substring(0, text2.b().length() - 1));
		for (int i = 0, last = 0; i < s.length(); i++) {
			text2.a((new StringBuilder(String.valueOf(text2.b()))).append(
					s.substring(i, i + 1)).toString());
			if (s.substring(i, i + 1).equals(" ")) {
				last = i;
			}
			// With no space seen, the line breaks before the current character and i-- re-reads
			// it. Otherwise the line keeps text up to and including the last space, and scanning
			// resumes just after that space.
			if (text2.m_() > width) {
				if (last == 0) {
					str = (new StringBuilder(String.valueOf(str))).append(
							text2.b().substring(0, text2.b().length() - 1))
							.append("\n").toString();
					text2.a("");
					i--;
				} else {
					str = (new StringBuilder(String.valueOf(str))).append(
							text2.b().substring(0,
									text2.b().length() - (i - last))).append(
							"\n").toString();
					text2.a("");
					i = last;
					last = 0;
				}
			}
			// The final character flushes whatever remains, with no trailing newline.
			if (i == s.length() - 1) {
				str = (new StringBuilder(String.valueOf(str))).append(
						text2.b().substring(0, text2.b().length()))
						.toString();
				text2.a("");
			}
		}

		// Removes the leading dot from the first line. An empty s leaves str empty, with no dot.
		if (str.length() > 0)
			str = str.substring(1);
		return (new StringBuilder(String.valueOf(str))).append("").toString();
	}
}
