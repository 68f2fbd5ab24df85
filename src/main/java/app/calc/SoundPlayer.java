/*
 * Prepares the key-click sound by building a SoundPool limited to one stream and loading the click
 * resource into it at construction. The returned sound ID is kept in soundIds[0] for later
 * playback.
 */
package app.calc;

import android.content.Context;
import android.media.SoundPool;

import com.ixsavio.calculator.R;

import kotlin.jvm.internal.Intrinsics;

public final class SoundPlayer {

	public final Context context;
	public final SoundPool soundPool;
	public int[] soundIds = new int[1];

	public SoundPlayer(Context context) {
		Intrinsics.checkNotNullParameter(context, "mContext");
		this.context = context;
		SoundPool build = new SoundPool.Builder().setMaxStreams(1).build();
		Intrinsics.checkNotNullExpressionValue(build, "SoundPool\n              \u2026\n                .build()");
		this.soundPool = build;
		// SoundPool.load returns the ID at once and loads in the background, so the sound may not
		// be ready to play immediately after construction.
		this.soundIds[0] = build.load(context, R.raw.click_sound, 1);
	}
}
