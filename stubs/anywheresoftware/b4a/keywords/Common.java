// Stand-in for B4A's runtime library (Common keywords): written for this project from its callers.
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Locale;

public class Common {
    public static final boolean True = true;
    public static final Object Null = null;
    public static float Density = 1f;
    public static final DateTime DateTime = null;
    public static final File File = null;

    public static double ACos(double v) { return Math.acos(v); }
    public static double ATan(double v) { return Math.atan(v); }
    public static double Cos(double v) { return Math.cos(v); }
    public static double Sin(double v) { return Math.sin(v); }
    public static double Tan(double v) { return Math.tan(v); }
    public static double Floor(double v) { return Math.floor(v); }
    public static double Ceil(double v) { return Math.ceil(v); }
    public static double Abs(double v) { return Math.abs(v); }
    public static double SinD(double d) { return Math.sin(Math.toRadians(d)); }
    public static double CosD(double d) { return Math.cos(Math.toRadians(d)); }
    public static double TanD(double d) { return Math.tan(Math.toRadians(d)); }
    public static double ASinD(double v) { return Math.toDegrees(Math.asin(v)); }
    public static double ACosD(double v) { return Math.toDegrees(Math.acos(v)); }

    /** At least minimumIntegers digits before the point and at most maximumFractions after it. */
    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(Locale.US);
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        return nf.format(number);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A module is given as its class, or as its name in the app's package. */
    private static Class<?> module(Object component) {
        if (component instanceof Class)
            return (Class<?>) component;
        try {
            return Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(component).toLowerCase(BA.cul));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static void StartActivity(BA ba, Object activity) {
        Intent i = new Intent(BA.applicationContext, module(activity));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BA.applicationContext.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        BA.applicationContext.startService(new Intent(BA.applicationContext, module(service)));
    }

    public static void StopService(BA ba, Object service) {
        BA.applicationContext.stopService(new Intent(BA.applicationContext, module(service)));
    }

    /** Starts the service at the given time through its receiver, waking the device if asked. */
    public static void StartServiceAtExact(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
        Class<?> cls = module(service);
        Context ctx = BA.applicationContext;
        Intent i = new Intent(ctx, Class.forName(cls.getName() + "$" + cls.getSimpleName() + "_BR"));
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        am.setExact(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time,
                PendingIntent.getBroadcast(ctx, 1, i, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /** Calls the sub now; a sub that does not exist is no error. */
    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        BA target = BA.processBAOf(module(component));
        return target == null ? "" : target.raiseEvent(null, sub, arg1, arg2);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        CallSubDelayed2(ba, component, sub, (Object[]) null);
    }

    /**
     * Calls the sub once the current message has run. A module that is paused or not running gets
     * the call when it resumes; a service that is not running is started first.
     */
    public static void CallSubDelayed2(BA ba, Object component, final String sub, final Object... args) {
        final Class<?> cls = module(component);
        final BA target = BA.processBAOf(cls);
        if (target != null && !target.isActivityPaused()) {
            BA.handler.post(() -> target.raiseEvent(null, sub, args));
            return;
        }
        BA.waitFor(cls, () -> BA.processBAOf(cls).raiseEvent(null, sub, args));
        if (android.app.Service.class.isAssignableFrom(cls))
            StartService(ba, cls);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void LogImpl(String id, String message, int color) {
        // The color is ignored here; B4A's LogColor shows the message in that color.
        Log.i("B4A", message);
    }
}
