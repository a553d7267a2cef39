/*
 * Runs the song practice page over a two-song list passed in the intent. It checks the titles, the
 * lyrics, the learned label and the next and back buttons. It also checks the MediaPlayer behind
 * the disc button and the learned marking stored in PrefsUtils.
 */
package com.midaza.shortvideo.greathit.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.blizzard.tool.utils.PrefsUtils;
import com.midaza.shortvideo.greathit.R;
import com.midaza.shortvideo.greathit.VideoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PractiseActTest {
    private static final String URL1 = "http://127.0.0.1/1.mp3", URL2 = "http://127.0.0.1/2.mp3";
    private PractiseAct act;

    /**
     * Both songs travel as a serialized ArrayList extra under "bean", and "position" picks the one
     * shown first; the controller is returned for later lifecycle steps.
     */
    private ActivityController<PractiseAct> start(int position) {
        ArrayList<VideoBean> songs = new ArrayList<>(Arrays.asList(
                new VideoBean(1, "Song one", "la la", URL1), new VideoBean(2, "Song two", "do re", URL2)));
        Intent intent = new Intent().putExtra("bean", songs).putExtra("position", position);
        ActivityController<PractiseAct> controller = Robolectric.buildActivity(PractiseAct.class, intent).setup();
        act = controller.get();
        return controller;
    }

    private void click(int id) {
        act.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * Reads the resource id that the disc image was created from, which tells the play icon from
     * the pause icon.
     */
    private int disc() {
        return shadowOf(((ImageView) act.findViewById(R.id.iv_cd)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsSongsAndMovesOn() {
        // Marks only the second song as learned, so the two songs show different learned labels.
        PrefsUtils.putBoolean("key_is_learn_song2", true);
        start(0);
        assertEquals("Song one", text(R.id.tv_title));
        assertEquals("la la", text(R.id.tv_lyrics));
        assertTrue(((TextView) act.findViewById(R.id.tv_lyrics)).getMovementMethod() instanceof ScrollingMovementMethod);
        assertEquals("已学会", text(R.id.tv_learned));
        click(R.id.btn_next);
        assertEquals("Song two", text(R.id.tv_title));
        assertEquals("do re", text(R.id.tv_lyrics));
        assertEquals("已完成", text(R.id.tv_learned));
        // The second tap on next is already on the last song, so the page stays and shows a toast
        // instead.
        click(R.id.btn_next);
        assertEquals("当前已是最大练习题数", ShadowToast.getTextOfLatestToast());
        click(R.id.btn_back);
        assertTrue(act.isFinishing());
    }

    @Test
    public void discPlaysPausesResetsAndStops() {
        // Each URL gets a 5000 ms duration and a 10 ms preparation delay, so a short idle reaches
        // STARTED and a 6 s idle plays the song to its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL1), new ShadowMediaPlayer.MediaInfo(5000, 10));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL2), new ShadowMediaPlayer.MediaInfo(5000, 10));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each new MediaPlayer's shadow is added in creation order, so players.get(n) is the nth
        // player the page made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ActivityController<PractiseAct> controller = start(0);
        Duration moment = Duration.ofMillis(100);
        // Player 0 starts after its 10 ms preparation, and the disc shows the play icon.
        click(R.id.iv_cd); // play, then pause: stopped and released
        shadowOf(Looper.getMainLooper()).idleFor(moment);
        assertEquals(R.mipmap.img_cd_play, disc());
        assertEquals(State.STARTED, players.get(0).getState());
        click(R.id.iv_cd);
        assertEquals(R.mipmap.img_cd_pause, disc());
        // END rather than STOPPED shows that the pause tap released the player, not just stopped
        // it.
        assertEquals(State.END, players.get(0).getState());
        click(R.id.iv_cd); // played to the end: the disc resets and plays again
        // Player 1 runs past its 5000 ms length, so completion releases it and the disc returns to
        // the pause icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(R.mipmap.img_cd_pause, disc());
        assertEquals(State.END, players.get(1).getState());
        click(R.id.iv_cd);
        shadowOf(Looper.getMainLooper()).idleFor(moment);
        assertEquals(State.STARTED, players.get(2).getState());
        // Player 2 is released by next and the disc resets; the tap after that makes player 3 for
        // the second song's URL.
        click(R.id.btn_next); // next stops the song; leaving stops the next one
        assertEquals(State.END, players.get(2).getState());
        assertEquals(R.mipmap.img_cd_pause, disc());
        click(R.id.iv_cd);
        shadowOf(Looper.getMainLooper()).idleFor(moment);
        assertEquals(DataSource.toDataSource(URL2), players.get(3).getDataSource());
        assertEquals(State.STARTED, players.get(3).getState());
        // Player 3 reaches END by the end of destroy, so leaving the page releases the song that
        // is playing.
        controller.pause().stop().destroy();
        assertEquals(State.END, players.get(3).getState());
    }

    @Test
    public void learnedMarksCountsAndClosesOnce() {
        // Starts the practice count at 2, so a first learned tap should raise it to exactly 3.
        PrefsUtils.putInt("key_greathit_practise_answer_num", 2);
        start(1);
        // On the second song, this stores its learned flag, adds one to the count and closes the
        // page.
        click(R.id.tv_learned);
        assertTrue(PrefsUtils.getBoolean("key_is_learn_song2", false));
        assertEquals(3, PrefsUtils.getInt("key_greathit_practise_answer_num", 0));
        assertTrue(act.isFinishing());
        // Prefs persist within the test, so this second page already shows the done label for the
        // same song.
        start(1);
        assertEquals("已完成", text(R.id.tv_learned));
        // A repeat tap only shows a toast: the count stays 3 and the page stays open.
        click(R.id.tv_learned);
        assertEquals("您已学会该歌曲", ShadowToast.getTextOfLatestToast());
        assertEquals(3, PrefsUtils.getInt("key_greathit_practise_answer_num", 0));
        assertFalse(act.isFinishing());
    }
}
