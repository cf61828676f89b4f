/*
 * Robolectric tests of play, driven the way a user reaches it: openRow taps a list row so that the
 * real intent starts play, and draw renders the grid into a bitmap with native graphics so its
 * pixels can be read. centre recomputes hexagon centres as HexGridCell places them, and tap sends
 * an ACTION_DOWN there; which cell does what is fixed by the assertions.
 */
package com.teldeza.bestphoneringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

    private ActivityController<play> controller;
    private play screen;
    private playcontrolview grid;
    private Bitmap drawn;

    @Before
    public void setUp() {
        // Gives ShadowMediaPlayer empty media info for any source, so that creating and starting
        // the player on a raw resource succeeds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Taps the row on the list, starts play with the intent that the tap sent, and draws it once. */
    private void openRow(int row) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ListView) main.findViewById(R.id.listView1)).performItemClick(null, row, row);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup runs create, start and resume, so onCreate reads ordno from the tap's intent and
        // playback starts.
        controller = Robolectric.buildActivity(play.class, intent).setup();
        screen = controller.get();
        grid = (playcontrolview) screen.findViewById(R.id.playcontrolview1);
        draw();
    }

    private void draw() {
        // The bitmap takes the grid's laid-out size; it is a snapshot and must be redrawn after
        // any change.
        drawn = Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888);
        grid.draw(new Canvas(drawn));
    }

    /** Centre of cell i: column i % 3, row i / 3, flat-topped, the odd column half a cell lower. */
    private float[] centre(int cell) {
        // A radius of a fifth of the width makes three columns span exactly the width (5 x
        // radius). Example: width 1000 gives radius 200 and height about 346.4; cell 7 is column
        // 1, row 2, centred at x 500, y 346.4 x 2.5 + 173.2 = 1039.2.
        float radius = Math.round(grid.getWidth() * 0.2f);
        float height = (float) Math.sqrt(3) * radius;
        // Of three columns only column 1 is odd, so only it gets the half-cell drop.
        int column = cell % 3;
        return new float[] {radius + 1.5f * radius * column,
                height * (cell / 3 + 0.5f) + (column == 1 ? height / 2 : 0)};
    }

    private void tap(int cell) {
        float[] at = centre(cell);
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
    }

    private Uri defaultOf(int type) {
        return RingtoneManager.getActualDefaultRingtoneUri(screen, type);
    }

    @Test
    public void openingPlaysTheTappedRowsSound() {
        openRow(5);
        assertTrue(screen.mp.isPlaying());
        assertEquals(R.raw.sound6, shadowOf(screen.mp).getSourceResId());
    }

    @Test
    public void playStopTogglesPlaybackAndIcon() {
        openRow(0);
        float[] icon = centre(7);
        // The sample lies 0.4 radius left of and 0.1 radius above the centre, inside the icon
        // rectangle (plus or minus 0.5 radius across, 0.6 up, 0.4 down).
        int x = Math.round(icon[0] - grid.getWidth() * 0.08f);
        int y = Math.round(icon[1] - grid.getWidth() * 0.02f);
        assertTrue(Color.red(drawn.getPixel(x, y)) > 200); // pause: amber
        // Cell 7 acts as play/stop; the player is checked directly, and the redraw that follows
        // checks the icon.
        tap(7);
        assertFalse(screen.mp.isPlaying());
        draw();
        assertTrue(Color.red(drawn.getPixel(x, y)) < 100); // play: green
        tap(7);
        assertTrue(screen.mp.isPlaying());
        draw();
        assertTrue(Color.red(drawn.getPixel(x, y)) > 200);
    }

    @Test
    public void ringtoneNotificationAndAlarmEachSetTheirOwnDefault() {
        openRow(9);
        // Built the way play builds its URI; row 9 plays sound10.
        Uri sound10 = Uri.parse("android.resource://com.teldeza.bestphoneringtones/" + R.raw.sound10);
        // Cells 3, 1 and 5 set ringtone, notification and alarm. The default not yet set is
        // checked to still be null, so each button changes only its own type.
        tap(3);
        assertEquals(sound10, defaultOf(RingtoneManager.TYPE_RINGTONE));
        assertNull(defaultOf(RingtoneManager.TYPE_NOTIFICATION));
        assertEquals("Ringtone set", ShadowToast.getTextOfLatestToast());
        tap(1);
        assertEquals(sound10, defaultOf(RingtoneManager.TYPE_NOTIFICATION));
        assertNull(defaultOf(RingtoneManager.TYPE_ALARM));
        tap(5);
        assertEquals(sound10, defaultOf(RingtoneManager.TYPE_ALARM));
    }

    @Test
    public void withoutWriteSettingsItAsksAndSetsNothing() {
        openRow(2);
        // Marking the write-settings app-op as errored makes canWrite report false.
        shadowOf(screen.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                screen.getApplicationInfo().uid, screen.getPackageName(), AppOpsManager.MODE_ERRORED);
        tap(3);
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.getAction());
        assertEquals("package:com.teldeza.bestphoneringtones", asked.getDataString());
        // The request for permission is made and nothing is stored, since settone returns before
        // setting the default.
        assertNull(defaultOf(RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void tapOnACellThatIsNoButtonDoesNothing() {
        openRow(0);
        // Cell 4 is no button: playback, finishing, started intents and the ringtone default all
        // stay untouched.
        tap(4);
        assertTrue(screen.mp.isPlaying());
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(defaultOf(RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void exitStopsTheSoundAndFinishes() {
        openRow(0);
        // Keeps the player, because onDestroy nulls screen.mp.
        MediaPlayer player = screen.mp;
        tap(8);
        assertFalse(player.isPlaying());
        assertTrue(screen.isFinishing());
        // Driving the lifecycle to destroy runs onDestroy; END is the state after release.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
