/*
 * Tests the launcher from a first start at 09:00 on 15 January in London, with no saved location.
 * Entering four numbers should save them, hide the options and show today's six times, and the
 * alarms button should mute and start the adhan service. A field that is not a number should save
 * nothing.
 */
package ama.majlis_ansarullah.Salat_Calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends AppTest {
    private main start;
    private final java.io.File lastLoc = new java.io.File(app.getFilesDir(), "lastLoc.txt");

    @Before
    public void firstStart() {
        at("Europe/London", "2026-01-15T09:00");
        // setup takes the activity to resumed; the 50 ms idle lets the layout poll finish and
        // activity_create fill the screen.
        start = Robolectric.buildActivity(main.class).setup().get();
        idle(50);
    }

    private void enter(String lat, String lng, String fajrAngle, String ishaAngle) {
        ((TextView) view(start, "txtlat")).setText(lat);
        ((TextView) view(start, "txtlng")).setText(lng);
        ((TextView) view(start, "txtfajrangle")).setText(fajrAngle);
        ((TextView) view(start, "txtishaangle")).setText(ishaAngle);
        view(start, "btndone").performClick();
    }

    private String text(String name) {
        return ((TextView) view(start, name)).getText().toString();
    }

    @Test
    public void doneSavesTheLocationAndShowsTodaysTimesAndAlarmsOpensTheAlarmScreenMuted() throws Exception {
        // With no lastLoc.txt, the options panel opens on first start.
        assertEquals(View.VISIBLE, view(start, "pnlopt").getVisibility());
        enter("51.5074", "-0.1278", "18", "18");
        String saved = new String(Files.readAllBytes(lastLoc.toPath()));
        // The saved values are the texts as typed, so "18" and not "18.0".
        for (String key : new String[]{"latidute=51.5074", "longitude=-0.1278", "FajrAngle=18", "IshaAngle=18"})
            assertTrue(saved, saved.contains(key));
        assertEquals(View.GONE, view(start, "pnlopt").getVisibility());
        // The expected times for London on 15 January with both angles at 18.
        assertEquals("05:59 07:59 12:10 14:01 16:21 18:21",
                text("fajr") + " " + text("sunrise") + " " + text("zuhr") + " " + text("asr") + " " + text("maghrib") + " " + text("isha"));

        view(start, "btnalarms").performClick();
        assertTrue(main._muted);
        assertEquals(adhan.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aFieldThatIsNotANumberSavesNothing() {
        // Only the longitude is not a number, so that field alone causes the rejection.
        enter("51.5074", "west", "18", "18");
        assertFalse(lastLoc.exists());
        assertEquals("Latitude, longitude and both angles must be numbers", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view(start, "pnlopt").getVisibility());
    }
}
