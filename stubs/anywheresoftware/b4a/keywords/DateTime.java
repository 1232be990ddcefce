// Stand-in for B4A's runtime library (DateTime keywords): written for this project from its callers.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Ticks are epoch milliseconds; dates and times are read and written in the device's time zone. */
public class DateTime {
    private static String dateFormat = "MM/dd/yyyy";
    private static String timeFormat = "HH:mm:ss";

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static void setDateFormat(String pattern) {
        dateFormat = pattern;
    }

    public static void setTimeFormat(String pattern) {
        timeFormat = pattern;
    }

    public static String Date(long ticks) {
        return new SimpleDateFormat(dateFormat, Locale.US).format(ticks);
    }

    public static String Time(long ticks) {
        return new SimpleDateFormat(timeFormat, Locale.US).format(ticks);
    }

    private static long parse(String pattern, String text) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.US).parse(text).getTime();
    }

    public static long DateParse(String date) throws ParseException {
        return parse(dateFormat, date);
    }

    /** That time today. */
    public static long TimeParse(String time) throws ParseException {
        return DateTimeParse(Date(getNow()), time);
    }

    public static long DateTimeParse(String date, String time) throws ParseException {
        return parse(dateFormat + " " + timeFormat, date + " " + time);
    }

    public static long Add(long ticks, int years, int months, int days) {
        Calendar c = calendar(ticks);
        c.add(Calendar.YEAR, years);
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    private static Calendar calendar(long ticks) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c;
    }

    public static int GetYear(long ticks) { return calendar(ticks).get(Calendar.YEAR); }
    public static int GetMonth(long ticks) { return calendar(ticks).get(Calendar.MONTH) + 1; }
    public static int GetDayOfMonth(long ticks) { return calendar(ticks).get(Calendar.DAY_OF_MONTH); }
    public static int GetHour(long ticks) { return calendar(ticks).get(Calendar.HOUR_OF_DAY); }
    public static int GetMinute(long ticks) { return calendar(ticks).get(Calendar.MINUTE); }
}
