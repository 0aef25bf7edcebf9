// Stand-in for the missing engine class: the texture region factory. A region's size is the pixel
// size of the PNG read from assets/<base path><file>.
package org.anddev.andengine.g.c.a.a;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.anddev.andengine.g.c.d.c;

public final class b {

	private static String basePath = "";

	public static void a(String path) {
		basePath = path;
	}

	/**
	 * Unlike AndEngine's factory, nothing is added to the atlas, and an unreadable asset throws
	 * instead of being logged.
	 */
	public static org.anddev.andengine.g.c.d.b a(a_2 atlas, Context context, String file, int x, int y) {
		final BitmapFactory.Options size = size(context, file);
		return new org.anddev.andengine.g.c.d.b(atlas, x, y, size.outWidth, size.outHeight);
	}

	public static c a(a_2 atlas, Context context, String file, int x, int y, int cols, int rows) {
		final BitmapFactory.Options size = size(context, file);
		return new c(atlas, x, y, size.outWidth, size.outHeight, cols, rows);
	}

	private static BitmapFactory.Options size(Context context, String file) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(basePath + file)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read asset " + basePath + file, e);
		}
		return options;
	}
}
