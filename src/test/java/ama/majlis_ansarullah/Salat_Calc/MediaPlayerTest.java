/*
 * Tests the alarm screen as the adhan service opens it, with London saved as the location.
 * Switching an alarm on shows its seek bar, whose progress sets a minute offset from the salat
 * time. Leaving the screen saves the settings to MAUK_SalatAlarms.txt, shows a toast and schedules
 * a wake-up alarm at the next enabled time; reopening restores the settings. Further tests cover a
 * half-hour zone, the adhan playing unless muted, the volume and back keys, and the hold-to-step
 * and reset controls.
 */
package ama.majlis_ansarullah.Salat_Calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

public class MediaPlayerTest extends AppTest {
    @Before
    public void london() throws Exception {
        // Runs before each test sets its own clock; a test that needs another place overwrites the
        // file.
        saveLocation(51.5074, -0.1278, 18, 18);
    }

    /** The alarm screen as the adhan service opens it. */
    private ActivityController<mediaplayer> open() {
        // Starting the service is what launches the screen, and its started intent is reused so
        // the screen opens exactly as launched.
        Robolectric.buildService(adhan.class, new Intent(app, adhan.class)).create().startCommand(0, 1);
        ActivityController<mediaplayer> c = Robolectric.buildActivity(mediaplayer.class, shadowOf(app).getNextStartedActivity()).setup();
        idle(50);
        return c;
    }

    private static String text(ActivityController<mediaplayer> c, String name) {
        return ((TextView) view(c.get(), name)).getText().toString();
    }

    private static void leave(ActivityController<mediaplayer> c) {
        // Leaving is where the settings are saved and the alarm scheduled, as the assertions after
        // each call to leave show.
        c.pause().stop().destroy();
        idle(50);
    }

    private long nextAlarm() {
        // Only the earliest scheduled alarm is checked: it must start adhan's service, wake the
        // device and be allowed while idle.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(adhan.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(alarm.operation).isServiceIntent());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.isAllowWhileIdle());
        return alarm.getTriggerAtMs();
    }

    private static long london(String dateTime) {
        return millis("Europe/London", dateTime);
    }

    @Test
    public void fajrAlarmIsSetSavedAndScheduled() throws Exception {
        at("Europe/London", "2026-01-15T04:00");
        ActivityController<mediaplayer> c = open();
        assertTrue(new java.io.File(app.getFilesDir(), "MAUK_SalatAlarms.txt").exists());
        // The bar stays hidden until its alarm is switched on.
        assertEquals(View.GONE, view(c.get(), "fajrseek").getVisibility());
        view(c.get(), "fajralarm").performClick();
        assertEquals(View.VISIBLE, view(c.get(), "fajrseek").getVisibility());
        assertEquals("05:59", text(c, "fajrtime"));
        ((SeekBar) view(c.get(), "fajrseek")).setProgress(40);
        assertEquals("10", text(c, "fajrtxt"));
        assertEquals("06:09", text(c, "fajrtime"));
        leave(c);
        assertEquals("Next Alarm set at 06:09", ShadowToast.getTextOfLatestToast());
        // The alarm is set at the offset time, not the plain Fajr time.
        assertEquals(london("2026-01-15T06:09"), nextAlarm());
        String saved = new String(Files.readAllBytes(new java.io.File(app.getFilesDir(), "MAUK_SalatAlarms.txt").toPath()));
        // The raw progress 40 is saved, not the offset of 10.
        assertTrue(saved, saved.contains("FajrEnabled=true") && saved.contains("FajrMins=40") && saved.contains("WhichSalat=0"));

        c = open();
        assertTrue(((android.widget.CompoundButton) view(c.get(), "fajralarm")).isChecked());
        assertEquals(40, ((SeekBar) view(c.get(), "fajrseek")).getProgress());
        assertEquals("06:09", text(c, "fajrtime"));
    }

    /** Today's first alarm still ahead, else tomorrow's earliest. */
    @Test
    public void nextAlarmIsTheFirstStillAheadElseTomorrowsEarliest() {
        // At noon Fajr has passed but Asr has not, so the alarm falls on today's Asr.
        at("Europe/London", "2026-01-15T12:00");
        ActivityController<mediaplayer> c = open();
        view(c.get(), "fajralarm").performClick();
        view(c.get(), "asralarm").performClick();
        String asr = text(c, "asrtime");
        leave(c);
        assertEquals(london("2026-01-15T" + asr), nextAlarm());

        // Only the clock moves. With both times passed, the alarm goes to tomorrow's Fajr.
        SystemClock.setCurrentTimeMillis(london("2026-01-15T19:00"));
        c = open();
        String fajr = text(c, "fajrtime");
        leave(c);
        assertEquals(london("2026-01-16T" + fajr), nextAlarm());
        assertEquals("Next Alarm set at " + fajr, ShadowToast.getTextOfLatestToast());
    }

    /** In a half-hour zone west of UTC the alarm times are salatcalc's local times, and so is the alarm. */
    @Test
    public void alarmTimesAreLocalInAHalfHourZoneWestOfUtc() throws Exception {
        // St John's is UTC-2:30 in June, and the alarm is expected at salatcalc's Fajr read as
        // local wall time.
        saveLocation(47.5615, -52.7126, 15, 15);
        at("America/St_Johns", "2026-06-21T02:00");
        ActivityController<mediaplayer> c = open();
        view(c.get(), "fajralarm").performClick();
        view(c.get(), "ishaalarm").performClick();
        salatcalc._salatarray t = salatTimes(47.5615, -52.7126, "21/06/2026");
        assertEquals(t.Fajr, text(c, "fajrtime"));
        assertEquals(t.Isha, text(c, "ishatime"));
        leave(c);
        assertEquals(millis("America/St_Johns", "2026-06-21T" + t.Fajr), nextAlarm());
    }

    /** The adhan of the salat whose alarm it was plays on opening, unless muted; a volume key first stops it; a tapped tone plays; back leaves. */
    @Test
    public void chosenAdhanPlaysUnlessMutedAndTheFirstVolumeKeyStopsIt() {
        at("Europe/London", "2026-01-15T04:00");
        ActivityController<mediaplayer> c = open();
        view(c.get(), "fajralarm").performClick();
        leave(c);

        // The Fajr alarm is now enabled and saved, so this open plays its adhan.
        c = open();
        assertTrue(mediaplayer._mp.IsPlaying());
        assertEquals("FajrAdhan0.mp3", mediaplayer._currentadhanfile);
        assertEquals("Mute", text(c, "stop"));
        AudioManager audio = app.getSystemService(AudioManager.class);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The first volume key only stops the adhan and leaves the stream volume unchanged.
        c.get().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(mediaplayer._mp.IsPlaying());
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        c.get().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // Once the adhan is silent, the key changes the volume again, by one step.
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        ((View) c.get()._fajrlist._getpanel(5).getObject()).performClick();
        assertEquals("Tone1.mp3", mediaplayer._currentadhanfile);
        assertTrue(mediaplayer._mp.IsPlaying());
        c.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(50);
        assertTrue(c.get().isFinishing());
        leave(c);

        // This is the flag the launcher's alarms button sets; with it, the screen opens silent and
        // its stop button reads Exit and closes the screen.
        main._muted = true;
        c = open();
        assertFalse(mediaplayer._mp.IsPlaying());
        assertEquals("Exit", text(c, "stop"));
        view(c.get(), "stop").performClick();
        assertTrue(c.get().isFinishing());
    }

    /** Holding up steps the bar at once and every 250 ms until released; reset recentres it. */
    @Test
    public void holdingUpStepsTheBarAndResetRecentresIt() {
        android.animation.ValueAnimator.setDurationScale(0); // the label's colour animation would run the clock on
        at("Europe/London", "2026-01-15T04:00");
        ActivityController<mediaplayer> c = open();
        view(c.get(), "fajralarm").performClick();
        View up = view(c.get(), "pnlup");
        // The press steps the bar at once, from 30 to 31.
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(31, ((SeekBar) view(c.get(), "fajrseek")).getProgress());
        // Held for 510 ms, the bar steps again at 250 ms and 500 ms and reaches 33.
        idle(510);
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // Another second after release adds no steps; 33 - 30 = 3 is shown padded as "03".
        idle(1000);
        assertEquals(33, ((SeekBar) view(c.get(), "fajrseek")).getProgress());
        assertEquals("03", text(c, "fajrtxt"));
        view(c.get(), "btnreset").performClick();
        // Reset returns the bar to 30, the zero offset, and the time to plain Fajr.
        assertEquals(30, ((SeekBar) view(c.get(), "fajrseek")).getProgress());
        assertEquals("05:59", text(c, "fajrtime"));
    }
}
