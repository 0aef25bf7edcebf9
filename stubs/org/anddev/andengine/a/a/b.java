// Stand-in for the missing engine class: the music factory (Music over MediaPlayer, read from assets).
package org.anddev.andengine.a.a;

import java.io.IOException;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

public final class b {

	private static String basePath = "";

	public static void a(String path) {
		basePath = path;
	}

	public static a a(c manager, Context context, String file) throws IOException {
		final MediaPlayer mediaPlayer = new MediaPlayer();
		try (AssetFileDescriptor fd = context.getAssets().openFd(basePath + file)) {
			mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
		}
		mediaPlayer.prepare();
		final a music = new a(manager, mediaPlayer);
		manager.a(music);
		return music;
	}
}
