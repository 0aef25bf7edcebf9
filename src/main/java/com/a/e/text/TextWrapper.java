/*
 * Breaks text into newline-separated lines so that each line's m_() stays within chatWidth,
 * starting the first line with an indent of a dot and spaces grown to match initialTabs.
 */
package com.a.e.text;

public final class TextWrapper {
	
	public static String wrapText(String initialTabs, String text, org.anddev.andengine.g.b.a titleFont, float chatWidth)
	{
		
		org.anddev.andengine.d.g.a temp1 = new org.anddev.andengine.d.g.a(titleFont,initialTabs);
		org.anddev.andengine.d.g.a temp2 = new org.anddev.andengine.d.g.a(0,0,titleFont,".",500);
		
		float outline = temp1.m_();

		
		int t = 0;
		String u = "";
		// Each pass puts a space before a trailing dot, "." to ". ." to ".  .", until m_() reaches
		// that of initialTabs; the trailing dot is then dropped.
		do {
			int s = temp2.b().length()-1;
			t = s;
			if (t <= 0) t = temp2.b().length();
			temp2.a(temp2.b().substring(0, t)+" .");
			
		}while(temp2.m_() < outline);
		
	
		temp2.a(temp2.b().substring(0, temp2.b().length()-1));
		

		int offset = 0;
		
		for (int i = 0; i < text.length(); i++)
		{
			temp2.a(temp2.b() + text.substring(i, i+1));
			if (text.substring(i, i+1).equals(" "))
				offset = i;
			
			if (temp2.m_() > chatWidth)
			{
				if (offset == 0)
				{
					u +=temp2.b().substring(0, temp2.b().length()-1)+"\n";
					temp2.a("");
					i--;
				}
				else
				{
					// Keeps text up to the last space and resumes after it: "ab cd" overflowing at
					// i=4 with offset 2 drops "cd" and restarts at i=3. With no space seen, or
					// only one at index 0, the last char is cut and read again.
					u+= temp2.b().substring(0, temp2.b().length()-(i-offset))+"\n";
					temp2.a("");
					i=i-(i-offset);
					offset=0;
				}
			}
			
			// The last line is added without a newline.
			if (i == text.length()-1)
			{
				u += temp2.b().substring(0, temp2.b().length());
				temp2.a("");
			}
		}

		// Removes the leading "." of the indent. With empty text, u is still empty here, with no dot.
		if (u.length() > 0)
			u = u.substring(1);
		u += "";
		
		return u;
	}

}
