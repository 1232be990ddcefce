// Stand-in for the B4X DateUtils library module: written for this project from its callers.
package b4a.example;

import anywheresoftware.b4a.BA;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

/** Dates in the device's time zone, counted in calendar days whatever the daylight saving. */
public class dateutils {
    public static class _period {
        /**
         * Only Days here; DateUtils' Period also holds years, months, hours, minutes and seconds.
         */
        public int Days;
    }

    private static LocalDate date(long ticks) {
        return Instant.ofEpochMilli(ticks).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    public static long _setdate(BA ba, int year, int month, int day) {
        return _setdateandtime(ba, year, month, day, 0, 0, 0);
    }

    public static long _setdateandtime(BA ba, int year, int month, int day, int hour, int minute, int second) {
        return LocalDateTime.of(year, month, day, hour, minute, second).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static _period _periodbetweenindays(BA ba, long ticks1, long ticks2) {
        _period p = new _period();
        p.Days = (int) ChronoUnit.DAYS.between(date(ticks1), date(ticks2));
        return p;
    }

    public static long _addperiod(BA ba, long ticks, _period period) {
        return Instant.ofEpochMilli(ticks).atZone(ZoneId.systemDefault()).plusDays(period.Days).toInstant().toEpochMilli();
    }
}
