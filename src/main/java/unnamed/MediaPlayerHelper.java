/*
 * Keeps a single static MediaPlayer. Each play call releases the previous player before creating a
 * new one, so at most one song plays. stop halts playback but keeps the player until the next play
 * or release.
 */
package unnamed;

import android.media.MediaPlayer;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Plays one song at a time. */
public final class MediaPlayerHelper {
    /**
     * Null when no song is loaded; release is the only place that sets it back to null.
     */
    private static MediaPlayer player;

    /** Plays {@code url} and calls {@code onComplete} when it ends; {@code async} prepares off the caller's thread. */
    public static void play(String url, Function0<Unit> onComplete, boolean async) {
        // Released first, so a song that is still playing is cut off and its completion callback
        // never fires.
        release();
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> onComplete.invoke());
        try {
            player.setDataSource(url);
            if (async) {
                // In async mode, start waits until preparation finishes on the player's own
                // thread; the sync branch blocks the caller in prepare().
                player.setOnPreparedListener(MediaPlayer::start);
                player.prepareAsync();
            } else {
                player.prepare();
                player.start();
            }
        } catch (IOException e) {
            // On a failed data source or prepare, the player is released and left null, so
            // onComplete is never called for this URL.
            e.printStackTrace();
            release();
        }
    }

    /**
     * Does nothing when no player exists or it is not playing; the player object stays allocated.
     */
    public static void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    /**
     * Safe to call repeatedly, since the null check makes a second call a no-op.
     */
    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
