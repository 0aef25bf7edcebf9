// Stand-in for the missing engine class (ChangeableText): its size follows the text, measured
// with the font (widest line by the number of lines).
package org.anddev.andengine.d.g;

public class a extends org.anddev.andengine.d.e.c
{
	private final org.anddev.andengine.g.b.a font;
	private volatile String text;

	public a(float x, float y, org.anddev.andengine.g.b.a font, String text, int maxChars)
	{
		super(x, y, 0, 0);
		this.font = font;
		setTextInternal(text);
	}

	public a(org.anddev.andengine.g.b.a font, String text)
	{
		this(0, 0, font, text, text.length());
	}

	public void a(String text)
	{
		setTextInternal(text);
	}

	public String b()
	{
		return text;
	}

	private void setTextInternal(String text)
	{
		float width = 0;
		final String[] lines = text.split("\n", -1);
		for (String line : lines)
		{
			width = Math.max(width, font.measureWidth(line));
		}
		this.text = text;
		setSizeInternal(width, lines.length * font.getLineHeight());
	}
}
