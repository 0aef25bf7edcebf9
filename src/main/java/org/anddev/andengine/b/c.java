/*
 * Overlap and containment tests that build corner arrays for each shape or camera and hand them to
 * d's static a. The three static scratch arrays are shared and overwritten by every call, so
 * results live only until the next call.
 */
package org.anddev.andengine.b;

import org.anddev.andengine.h.e;

public final class c extends d
{
	private static final float[] a   = new float[8];
	private static final float[] b_3 = new float[8];
	private static final float[] c   = new float[8];
	
	/**
	 * Writes the corners (0,0), (w,0), (w,h), (0,h), with w from m_() and h from j_(), and then
	 * transforms them in place through i_().
	 */
	private static void a(org.anddev.andengine.d.e.b aShape, float[] resultVertices)
	{
		float w = aShape.m_();
		float h = aShape.j_();
	
		resultVertices[0] = 0.0F;
		resultVertices[1] = 0.0F;
		resultVertices[2] = w;
		resultVertices[3] = 0.0F;
		resultVertices[4] = w;
		resultVertices[5] = h;
		resultVertices[6] = 0.0F;
		resultVertices[7] = h;
		
	    aShape.i_().a(resultVertices);
	}
	
	public static boolean a(org.anddev.andengine.c.a.b aCamera, org.anddev.andengine.d.c.b anOtherShape)
	{
		// The camera corners follow the same order as the shape corners, with x from c and d and y
		// from e and f, and are then passed to e.a with m(), i() and j().
		b_3[0] = aCamera.c();
		b_3[1] = aCamera.e();
		b_3[2] = aCamera.d();
		b_3[3] = aCamera.e();
		b_3[4] = aCamera.d();
		b_3[5] = aCamera.f();
		b_3[6] = aCamera.c();
		b_3[7] = aCamera.f();
	
		e.a(b_3, aCamera.m(), aCamera.i(), aCamera.j());
		
		b.a(anOtherShape, c);
	    
		return d.a(b_3, 4, c);
	}
	
	public static boolean a(org.anddev.andengine.d.e.b aShape, float x, float y)
	{
		// Uses its own array a, so b_3 and c are left untouched.
		a(aShape, a);
		return d.a(a, 8, x, y);
	}
		
	public static boolean a(org.anddev.andengine.d.e.b aShape, org.anddev.andengine.d.c.b anOtherShape)
	{
		a(aShape, b_3);
		b.a(anOtherShape, c);
		return d.a(b_3, 4, (c));
	}
	
	public static boolean a(org.anddev.andengine.d.e.b aShape, org.anddev.andengine.d.e.b anOtherShape)
	{
		a(aShape, b_3);
		a(anOtherShape, c);
		return d.a(b_3, 8, c);
	}
}
