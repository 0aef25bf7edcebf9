/*
 * Reads exactly length bytes, repeating read because one call may return fewer; end of stream
 * first throws IOException, and length 0 reads nothing.
 */
package com.a.d.queue;

import java.io.IOException;
import java.io.InputStream;

public final class StreamReader
{
	public static byte[] readFully(InputStream stream, int length) throws java.io.IOException
	{
	    int count = 0;
	    int remainLength = length;
	    byte[] buffer = new byte[length];		
	    while (remainLength > 0)
	    {
	    	int len = stream.read(buffer, count, remainLength);
	    	if (len < 0) throw new IOException("No data to read");
	    	count += len;
	    	remainLength -= len;
	    }
	    return buffer;
	}
}
