package ama.majlis_ansarullah.Salat_Calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The six times against an independent computation of the same rules (sun 0.833 degrees below
 * the horizon at sunrise and sunset, the given depression for Fajr and Isha, a shadow of once
 * the object's length for Asr), for real places and dates, within 2 minutes.
 */
public class SalatCalcTest extends AppTest {
    private salatcalc._salatarray times(String zone, String date, double lat, double lng, double angle) throws Exception {
        // "15/01/2026" becomes "2026-01-15T12:00", noon in the given zone.
        at(zone, date.substring(6) + "-" + date.substring(3, 5) + "-" + date.substring(0, 2) + "T12:00");
        // _timezone is taken once per process, so it is reread after the zone changes.
        main._process_globals();
        // The angle reaches the calculation only through lastLoc.txt, as salatTimes takes none.
        saveLocation(lat, lng, angle, angle);
        return salatTimes(lat, lng, date);
    }

    private static void near(String expected, String actual) {
        // Minutes since midnight, e.g. "05:59" is 359; there is no wrap, so 23:59 and 00:01 are
        // 1438 apart.
        int e = Integer.parseInt(expected.substring(0, 2)) * 60 + Integer.parseInt(expected.substring(3));
        int a = Integer.parseInt(actual.substring(0, 2)) * 60 + Integer.parseInt(actual.substring(3));
        assertTrue(actual + " is not near " + expected, Math.abs(e - a) <= 2);
    }

    private static void near(salatcalc._salatarray t, String... expected) {
        String[] actual = {t.Fajr, t.Sunrise, t.Zuhr, t.Asr, t.Maghrib, t.Isha};
        for (int i = 0; i < 6; i++)
            near(expected[i], actual[i]);
    }

    @Test
    public void depressionAngles() throws Exception {
        near(times("Europe/London", "15/01/2026", 51.5074, -0.1278, 18), "05:59", "07:59", "12:10", "14:02", "16:21", "18:21");
    }

    @Test
    public void fixedIntervalsOfNinetyMinutes() throws Exception {
        // With 0.833 degrees Fajr is 90 minutes before sunrise and Isha 90 after Maghrib:
        // 05:06/06:36 and 18:43/20:13.
        near(times("Asia/Karachi", "20/03/2026", 24.8607, 67.0011, 0.833), "05:06", "06:36", "12:40", "16:06", "18:43", "20:13");
    }

    /** Sunrise, Fajr and Isha come from the limit's latitude; Isha after midnight reads 00:00. */
    @Test
    public void aboveTheHighLatitudeLimitInSummer() throws Exception {
        salatcalc._salatarray t = times("Europe/Oslo", "21/06/2026", 59.9139, 10.7522, 0.833);
        near(t, "03:01", "04:31", "13:19", "18:00", "22:44", "00:00");
        // Checked exactly, since a value such as 23:59 would also pass near().
        assertEquals("00:00", t.Isha);
        t = times("Europe/Oslo", "15/08/2026", 59.9139, 10.7522, 18);
        near("02:42", t.Fajr);
        near("23:55", t.Isha);
    }

    /** The noon shadow is a length whichever side of the place the sun stands. */
    @Test
    public void asrWhenTheSunIsNorthOfATropicalPlace() throws Exception {
        near("15:57", times("America/Caracas", "21/06/2026", 10.4806, -66.9036, 18).Asr);
    }
}
