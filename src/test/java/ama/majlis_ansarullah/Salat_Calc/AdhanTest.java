/*
 * Tests the adhan service as the alarm, the alarm screen and the broadcast receiver drive it, with
 * London saved as the location at 17:00 on a January day. Per salat, the service is expected to
 * keep today's time or take tomorrow's once today's has passed. It should also open the alarm
 * screen, take both wake locks and mark alarms as scheduled. CreateService and DestroyService move
 * it into and out of the foreground.
 */
package ama.majlis_ansarullah.Salat_Calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.PowerManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowService;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.phone.Phone;

public class AdhanTest extends AppTest {
    /** The service as the alarm starts it: by an intent for its component. */
    private adhan startByAlarm() {
        Intent alarm = new Intent().setComponent(new ComponentName(app, adhan.class));
        // startCommand(0, 1) delivers the start with flags 0 and start id 1, as the system would
        // when the alarm fires.
        return Robolectric.buildService(adhan.class, alarm).create().startCommand(0, 1).get();
    }

    /**
     * The wake locks are private fields of PhoneWakeState, so they are read by reflection from the
     * service's shared wake state.
     */
    private static boolean held(String lock) throws Exception {
        Field f = Phone.PhoneWakeState.class.getDeclaredField(lock);
        f.setAccessible(true);
        return ((PowerManager.WakeLock) f.get(adhan._wakestate)).isHeld();
    }

    @Test
    public void alarmComputesTheNextTimesAndOpensTheAlarmScreen() throws Exception {
        at("Europe/London", "2026-01-15T17:00");
        saveLocation(51.5074, -0.1278, 18, 18);
        startByAlarm();
        salatcalc._salatarray today = salatTimes(51.5074, -0.1278, "15/01/2026");
        salatcalc._salatarray tomorrow = salatTimes(51.5074, -0.1278, "16/01/2026");
        // Fajr to Maghrib have passed at 17:00 and come from tomorrow; Isha is still ahead.
        assertEquals("[" + tomorrow.Fajr + ", " + today.Sunrise + ", " + tomorrow.Zuhr + ", " + tomorrow.Asr + ", " + tomorrow.Maghrib + ", " + today.Isha + "]",
                "[" + adhan._todaytimes.Fajr + ", " + adhan._todaytimes.Sunrise + ", " + adhan._todaytimes.Zuhr + ", " + adhan._todaytimes.Asr
                        + ", " + adhan._todaytimes.Maghrib + ", " + adhan._todaytimes.Isha + "]");
        // Makes sure the expected string above would fail if today's Maghrib had been kept.
        assertFalse(today.Maghrib.equals(tomorrow.Maghrib));
        assertEquals(mediaplayer.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(held("partial"));
        assertTrue(held("keepAlive"));
        assertTrue(main._alarmsscheduled);
    }

    @Test
    public void createAndDestroyServiceAsTheAlarmScreenCallsThem() throws Exception {
        at("Europe/London", "2026-01-15T17:00");
        saveLocation(51.5074, -0.1278, 18, 18);
        ShadowService service = shadowOf(startByAlarm());
        NotificationWrapper n = new NotificationWrapper();
        n.Initialize();
        n.setIcon("icon");
        n.SetInfoNew(adhan.processBA, "Salat Calculator", "Next Alarm set at 18:21", main.getObject());
        // The calls go through mediaplayer's BA, as the alarm screen makes them; idling 10 ms runs
        // the posted calls.
        Common.CallSubDelayed2(mediaplayer.processBA, adhan.getObject(), "CreateService", n);
        idle(10);
        // "android.text" is the extra that holds the notification's content text.
        assertEquals("Next Alarm set at 18:21", service.getLastForegroundNotification().extras.getString("android.text"));
        Common.CallSubDelayed(mediaplayer.processBA, adhan.getObject(), "DestroyService");
        idle(10);
        assertTrue(service.isForegroundStopped());
        assertFalse(held("partial"));
        assertFalse(held("keepAlive"));
    }

    @Test
    public void broadcastToTheReceiverStartsTheService() {
        // The intent names adhan's receiver directly, and the receiver is expected to start the
        // service.
        app.sendBroadcast(new Intent().setComponent(new ComponentName(app, adhan.adhan_BR.class)));
        idle(10);
        assertEquals(adhan.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
