package com.a.e.text;

public final class TextWrapper {
	
	public static String wrapText(String initialTabs, String text, org.anddev.andengine.g.b.a titleFont, float chatWidth)
	{
		
		org.anddev.andengine.d.g.a indentText = new org.anddev.andengine.d.g.a(titleFont,initialTabs);
		org.anddev.andengine.d.g.a lineText = new org.anddev.andengine.d.g.a(0,0,titleFont,".",500);
		
		float indentWidth = indentText.m_();

		
		int t = 0;
		String wrapped = "";
		// Grows lineText from "." to ". ." to ".  ." and so on, until its m_() reaches that of
		// initialTabs.
		do {
			int s = lineText.b().length()-1;
			t = s;
			if (t <= 0) t = lineText.b().length();
			lineText.a(lineText.b().substring(0, t)+" .");
			
		}while(lineText.m_() < indentWidth);
		
	
		// Drops the trailing ".", leaving the leading dot plus spaces as the first line's indent.
		lineText.a(lineText.b().substring(0, lineText.b().length()-1));
		

		int lastSpace = 0;
		
		for (int i = 0; i < text.length(); i++)
		{
			lineText.a(lineText.b() + text.substring(i, i+1));
			if (text.substring(i, i+1).equals(" "))
				lastSpace = i;
			
			if (lineText.m_() > chatWidth)
			{
				// A lastSpace of 0 means no space was seen on this line, so the line is cut before
				// the character just added, which is then redone. Otherwise the line is cut back
				// to the last space. For example, i=12 with lastSpace=8 drops 4 characters and
				// resumes at 9.
				if (lastSpace == 0)
				{
					wrapped +=lineText.b().substring(0, lineText.b().length()-1)+"\n";
					lineText.a("");
					i--;
				}
				else
				{
					wrapped+= lineText.b().substring(0, lineText.b().length()-(i-lastSpace))+"\n";
					lineText.a("");
					i=i-(i-lastSpace);
					lastSpace=0;
				}
			}
			
			if (i == text.length()-1)
			{
				wrapped += lineText.b().substring(0, lineText.b().length());
				lineText.a("");
			}
		}

		// Removes the leading "." of the indent. With empty text, wrapped is still empty, with no dot.
		if (wrapped.length() > 0)
			wrapped = wrapped.substring(1);
		wrapped += "";
		
		return wrapped;
	}

}
