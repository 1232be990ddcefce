/*
 * Base class for the Robolectric tests. Before each test it clears the static state that main,
 * mediaplayer and adhan keep for the process, so each test starts like a fresh process. Its
 * helpers set the zone and clock, write lastLoc.txt, ask salatcalc directly, advance the main
 * looper and find views by resource name.
 */
package ama.majlis_ansarullah.Salat_Calc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import anywheresoftware.b4a.BA;

/** Each test is a new process of the app, on a device whose clock and time zone the test sets. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() {
        // With processBA null, the next onCreate builds it again and reloads the subs; with
        // processGlobalsRun false, the globals run again.
        main.processBA = null;
        main.processGlobalsRun = false;
        main.isFirst = true;
        mediaplayer.processBA = null;
        mediaplayer.isFirst = true;
        adhan.processBA = null;
        // Set before any module starts, so BA code that needs the application context has it
        // before the first BA is built.
        BA.applicationContext = app;
        // Every media source reports a length of 60000 ms and no preparation delay, so an adhan
        // can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Sets the device's time zone and clock. */
    protected static void at(String zone, String dateTime) {
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        // The zone is set first, and millis reads the wall time in that same zone; for example,
        // 2026-01-15T17:00 in Europe/London is 17:00 UTC.
        SystemClock.setCurrentTimeMillis(millis(zone, dateTime));
    }

    protected static long millis(String zone, String dateTime) {
        return LocalDateTime.parse(dateTime).atZone(ZoneId.of(zone)).toInstant().toEpochMilli();
    }

    /** salatcalc's times for the place and date (dd/MM/yyyy), asked as main and adhan ask. */
    protected static salatcalc._salatarray salatTimes(double lat, double lng, String date) throws Exception {
        // No BA is passed, and the constants match the call in main.showtimes.
        return salatcalc.calculatePrayerTimes(null, lat, lng, date, new salatcalc._salatarray(), 0, 55.86666667, -4.283333333);
    }

    /** lastLoc.txt as the options screen writes it. */
    protected void saveLocation(double lat, double lng, double fajrAngle, double ishaAngle) throws Exception {
        // The doubles are written by string concatenation, so 18 becomes "18.0", not the "18" a
        // user would type.
        Files.write(new java.io.File(app.getFilesDir(), "lastLoc.txt").toPath(), ("latidute=" + lat + "\nlongitude=" + lng
                + "\nFajrAngle=" + fajrAngle + "\nIshaAngle=" + ishaAngle + "\n").getBytes());
    }

    protected static void idle(long millis) {
        // Advances the paused main looper by the given time and runs each task that falls due,
        // such as WaitForLayout's 5 ms polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T view(Activity a, String name) {
        return (T) a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
    }
}
