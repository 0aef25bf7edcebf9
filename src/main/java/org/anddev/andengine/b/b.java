/*
 * Static geometry helpers. One writes a shape's origin and its (g-e, h-f) extent into the first
 * four slots of the caller's array, then transforms them through i_(). The other tests two
 * segments.
 */
package org.anddev.andengine.b;

public final class b extends d
{	
  public static void a(org.anddev.andengine.d.c.b aRectangle, float[] resultVertices)
  {
    resultVertices[0] = 0.0f;
    resultVertices[1] = 0.0f;
    resultVertices[2] = (aRectangle.g() - aRectangle.e());
    resultVertices[3] = (aRectangle.h() - aRectangle.f());
    
    aRectangle.i_().a(resultVertices);
  }	
	
  public static boolean a(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4)
  {
	// Kiem tra hai doan thang co cat nhau khong
    int i = a.a(x1, y1, x2, y2, x3, y3);
    int j = a.a(x1, y1, x2, y2, x4, y4);
    
    // Returns true only when both i*j and k*m are at most zero, so a zero result from a.a counts
    // as a hit.
    if (i * j <= 0)
    {
      int k = a.a(x3, y3, x4, y4, x1, y1);
      int m = a.a(x3, y3, x4, y4, x2, y2);
      
      if (k * m <= 0) {
        return true;
      }
    }
    return false;
  }
}
