/*
 * Computes daily prayer times for a latitude, longitude and dd/MM/yyyy date string.
 * computeSunPosition derives the sun's declination, equation of time and the hour angle for a
 * given depression angle. calculatePrayerTimes calls it many times, feeding each estimated time
 * back in to refine the next value. The Fajr and Isha angles come from the lastLoc.txt map in
 * internal storage. All times are worked out in UTC hours, then shifted by main._timezone and
 * turned into HH:mm strings in a _salatarray. Both methods overwrite the shared DateTime date and
 * time formats.
 */
package ama.majlis_ansarullah.Salat_Calc;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

public class salatcalc {
    /**
     * Single instance whose module references let the static methods reach helpers;
     * computeSunPosition uses its dateUtils for day counting.
     */
    private static salatcalc mostCurrent = new salatcalc();
    public Common common = null;
    public dateutils dateUtils = null;
    public main mainModule = null;
    public starter starterModule = null;
    public adhan adhanModule = null;
    public mediaplayer mediaPlayerModule = null;
    public statemanager stateManagerModule = null;
    public httputils2service httpUtils2ServiceModule = null;
   
    
    /**
     * Result of one sun-position pass: DECL is declination in degrees, and EQT and W2 are in
     * hours.
     */
    public static class _decl_eqt {
        public boolean IsInitialized;
        public double DECL;
        public double EQT;
        public double W2;

        public void Initialize() {
            this.IsInitialized = true;
            this.DECL = 0.0d;
            this.EQT = 0.0d;
            this.W2 = 0.0d;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * The class is used only through its static methods, so asking for an instance object always
     * fails.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Returns radians, not degrees. Common.ACos gives NaN when the cosine falls outside [-1, 1],
     * which happens when the sun never reaches 90 + angle degrees from the zenith at that
     * latitude.
     */
    public static double hourAngle(BA ba, double lat, double dec, double angle) throws Exception {
        return Common.ACos((Common.Cos(toRadians(ba, 90 + angle)) / (Common.Cos(toRadians(ba, lat)) * Common.Cos(toRadians(ba, dec)))) - (Common.Tan(toRadians(ba, lat)) * Common.Tan(toRadians(ba, dec))));
    }

    /**
     * x = 0 gives 1/0 = Infinity in double arithmetic, so the result is pi/2 rather than an
     * exception.
     */
    public static double arcTanOfReciprocal(BA ba, double x) throws Exception {
        return Common.ATan(1 / x);
    }

    public static double toRadians(BA ba, double deg) throws Exception {
        return (Math.PI * deg) / 180;
    }

    public static double toDegrees(BA ba, double rad) throws Exception {
        return (180 * rad) / Math.PI;
    }

    /**
     * Rounds toward zero: 2.7 gives 2 and -2.7 gives -2, unlike Floor, which would give -3.
     */
    public static int truncate(BA ba, double inp) throws Exception {
        return inp > 0.0d ? (int) Common.Floor(inp) : (int) Common.Ceil(inp);
    }

    /**
     * Subtracts 24 only once, so 25.5 becomes 01:30, and negatives clamp to 00:00. NaN passes both
     * checks and casts to 0, so it also prints 00:00. More than 30 leftover seconds round the
     * minute up: 23.995 is 23:59:42, which carries to 24 and wraps to 00:00.
     */
    public static String formatTime(BA ba, double hms) throws Exception {
        if (hms >= 24.0d) {
            hms -= 24.0d;
        }
        if (hms < 0.0d) {
            hms = 0.0d;
        }

        int h = (int) hms;
        int m = (int) ((hms - h) * 60);
        int s = (int) ((((hms - h) * 60) - m) * 60);

        if (s > 30) {
            m++;
            if (m == 60) {
                h++;
                m = 0;
                if (h == 24) {
                    h = 0;
                }
            }
        }

        return Common.NumberFormat(h, 2, 0) + ":" + Common.NumberFormat(m, 2, 0);
    }

    /**
     * Only lat is read; lng is not. zone is an int and is divided by 24.0 so no integer division
     * happens.
     */
    public static _decl_eqt computeSunPosition(BA ba, double lat, double lng, int zone,
                                               double hour, String currentdate, double angle) throws Exception {
        _decl_eqt decEqt = new _decl_eqt();
        decEqt.Initialize();

        // Sets the shared date format so the dd/MM/yyyy input parses. Other code reading dates
        // afterwards inherits this format.
        Common.DateTime.setDateFormat("dd/MM/yyyy");
        long date = Common.DateTime.DateParse(currentdate);

        long dtStart = mostCurrent.dateUtils._setdate(ba, Common.DateTime.GetYear(date),
                Common.DateTime.GetMonth(date), Common.DateTime.GetDayOfMonth(date));
        long jan1st1900 = mostCurrent.dateUtils._setdate(ba, 1900, 1, 1);
        // Whole days from 1900-01-01 to the requested date; the hour argument adds the fraction of
        // the day.
        dateutils._period dateDiff = mostCurrent.dateUtils._periodbetweenindays(ba, jan1st1900, dtStart);

        // days since the J2000 epoch, then Julian centuries
        double daysSinceJ2000 = ((dateDiff.Days + 2) + 2415018.5d + (hour / 24) - (zone / 24.0d)) - 2451545d;

        double t = daysSinceJ2000 / 36525;
        // Reduces the mean longitude by whole turns of 360; because truncate rounds toward zero, a
        // negative value stays negative.
        double meanLongitude = (280.46646d + (36000.76983d * t) + (0.0003032d * t * t)) - ((360 * truncate(ba, (280.46646d + (36000.76983d * t) + (0.0003032d * t * t)) / 360)));
        double meanAnomaly = 357.52911d + (35999.05029d * t) - (0.0001537d * t * t);
        double eccentricity = 0.016708634d - (0.000042037d * t) - (0.0000001267d * t * t);
        double apparentLongitude = ((((((Common.Sin(toRadians(ba, meanAnomaly)) * (1.914602d - (0.004817d * t) - (0.000014d * t * t))) +
                (Common.Sin(toRadians(ba, 2 * meanAnomaly)) * (0.019993d - (0.000101d * t)))) +
                (Common.Sin(toRadians(ba, 3 * meanAnomaly)) * 0.000289d)) + meanLongitude) - 0.00569d -
                (0.00478d * Common.Sin(toRadians(ba, 125.04d - (1934.136d * t))))));
        // Obliquity in degrees, built as 23 degrees plus arcminutes and arcseconds, plus a small
        // cosine correction term.
        double obliquity = (Common.Cos(toRadians(ba, 125.04d - (1934.136d * t))) * 0.00256d) +
                (((((21.448d - ((46.815d + ((0.00059d - (0.001813d * t)) * t)) * t))) / 60 + 26) / 60) + 23);

        double sinObliquity = Common.SinD(obliquity);
        decEqt.DECL = Common.ASinD(Common.SinD(apparentLongitude) * sinObliquity);

        double tanSquaredHalfObliquity = Common.Tan(toRadians(ba, obliquity / 2)) * Common.Tan(toRadians(ba, obliquity / 2));
        double eqtRadians = (Common.Sin(toRadians(ba, 2.0d * meanLongitude)) * tanSquaredHalfObliquity) -
                ((2 * eccentricity) * Common.Sin(toRadians(ba, meanAnomaly))) +
                ((4 * eccentricity) * tanSquaredHalfObliquity *
                        (Common.Sin(toRadians(ba, meanAnomaly)) * Common.Cos(toRadians(ba, 2.0d * meanLongitude)))) -
                ((0.5d * tanSquaredHalfObliquity) * tanSquaredHalfObliquity) * Common.Sin(toRadians(ba, meanLongitude) * 4.0d) -
                ((1.25d * (eccentricity * eccentricity)) * Common.Sin(toRadians(ba, meanAnomaly) * 2.0d));
        // Multiplying degrees by 4 gives minutes, since the earth turns one degree in four
        // minutes; dividing by 60 then gives hours.
        decEqt.EQT = toDegrees(ba, eqtRadians) * 4;
        decEqt.EQT = decEqt.EQT / 60;
        // W2 is the hour angle in degrees at which the sun's centre reaches angle degrees below the
        // horizon; ACos yields NaN when that depression is never reached, such as in polar day.
        decEqt.W2 = toDegrees(ba, Common.ACos((Common.Cos(toRadians(ba, 90.0d + angle)) /
                (Common.Cos(toRadians(ba, lat)) * Common.Cos(toRadians(ba, decEqt.DECL)))) -
                (Common.Tan(toRadians(ba, lat)) * Common.Tan(toRadians(ba, decEqt.DECL)))));
        // Degrees to hours at 15 degrees per hour, so an hour angle of 90 degrees becomes 6.
        decEqt.W2 = decEqt.W2 / 15;

        return decEqt;
    }

    public static _salatarray calculatePrayerTimes(BA ba, double lat,
                                                   double lng, String currentDate, _salatarray times, int timeZone, double highLat, double shadow) throws Exception {
        _decl_eqt sunPos;
		// The settings map must hold IshaAngle and FajrAngle before any time is computed.
		Map settings = File.ReadMap(File.getDirInternal(), "lastLoc.txt");
		
		double ishaAngle=BA.ObjectToNumber(settings.Get("IshaAngle"));
		double fajrAngle=BA.ObjectToNumber(settings.Get("FajrAngle"));
		
        times.Initialize();
        Common.DateTime.setDateFormat("dd/MM/yyyy");
        Common.DateTime.setTimeFormat("HH:mm:ss");

        // The first inner pass uses hour 0 to get a rough equation of time; the outer pass
        // re-evaluates it at that estimated noon. Zone 0 keeps every intermediate time in UTC
        // hours.
        sunPos = computeSunPosition(ba, lat, lng, 0, 12 - (lng / 15) - (computeSunPosition(ba, lat, lng, 0, 0, currentDate, 0.833).EQT), currentDate, 0.833);
        // Solar noon in UTC: with lng 15 and EQT 0.1, this gives 12 - 1 - 0.1 = 10.9.
        double noon = 12 - (lng / 15) - sunPos.EQT;

        // W2 is recomputed at the first sunset estimate so declination matches that moment; sunset
        // always uses the true latitude.
        sunPos = computeSunPosition(ba, lat, lng, 0, noon + sunPos.W2, currentDate, 0.833);
        double sunset = noon + sunPos.W2;

        double sunrise;
        // noon used for Asr, Fajr and Isha; above highLat it is computed at highLat
        double highLatNoon;
        double fajrTime;
        double ishaTime;

        // Above highLat, sunrise and the later Fajr, Asr and Isha reference use the sun geometry
        // at highLat instead of the real latitude.
        if (lat > highLat) {
            sunPos = computeSunPosition(ba, highLat, lng, 0, noon, currentDate, 0.833);
            highLatNoon = 12 - (lng / 15) - sunPos.EQT;
            sunrise = highLatNoon - computeSunPosition(ba, highLat, lng, 0, highLatNoon - sunPos.W2, currentDate, 0.833).W2;
        } else {
            sunrise = noon - computeSunPosition(ba, lat, lng, 0, noon - sunPos.W2, currentDate, 0.833).W2;
            highLatNoon = noon;
        }

        sunPos = computeSunPosition(ba, lat, lng, 0, highLatNoon, currentDate, 0.833);
        // The Asr shadow ratio is fixed at 1 here; the shadow parameter is not read.
        double asrFactor = (1.0d + Common.TanD(Common.Abs(lat - sunPos.DECL)));

        // arcTanOfReciprocal(1 + tan(|lat - decl|)) is the sun's altitude at which a shadow equals
        // its object's length plus the noon shadow.
        asrFactor = Common.Sin(arcTanOfReciprocal(ba, asrFactor)) - Common.SinD(lat) * Common.SinD(sunPos.DECL);

        // The first Asr pass estimates the time and the second recomputes declination at that
        // estimate; the result is hours after highLatNoon.
        sunPos = computeSunPosition(ba, lat, lng, 0, ((Common.ACosD(asrFactor / (Common.CosD(lat) * Common.CosD(sunPos.DECL))) / 360) * 24), currentDate, 0.833);
        double asrFactor2 = (1.0d + Common.TanD(Common.Abs(lat - sunPos.DECL)));

        asrFactor2 = Common.Sin(arcTanOfReciprocal(ba, asrFactor2)) - Common.SinD(lat) * Common.SinD(sunPos.DECL);
        // ACosD returns degrees, and dividing by 360 then multiplying by 24 converts them to
        // hours: 45 degrees gives highLatNoon + 3.
        double asrTime = ((Common.ACosD(asrFactor2 / (Common.CosD(lat) * Common.CosD(sunPos.DECL))) / 360) * 24) + highLatNoon;

        // Switched to HH:mm so that TimeParse below can read the strings formatTime produces.
        Common.DateTime.setTimeFormat("HH:mm");
        times.Sunrise = formatTime(ba, sunrise + main._timezone);
        times.Zuhr = formatTime(ba, noon + main._timezone);
        times.Asr = formatTime(ba, asrTime + main._timezone);
        times.Maghrib = formatTime(ba, sunset + main._timezone);

        // A stored Fajr angle equal to the 0.833 horizon value selects a fixed offset before
        // sunrise instead of a depression-angle calculation.
        if (fajrAngle == 0.833d) {
            // The 80-minute branch is taken only when the hour angle at 12 degrees is exactly zero
            // radians. A NaN result compares false and falls to the 90-minute branch.
            if (hourAngle(ba, lat > highLat ? highLat : lat, computeSunPosition(ba, lat > highLat ? highLat : lat, lng, 0, sunrise, currentDate, 0.833).DECL, 12) == 0.0d) {
                // 80 minutes before sunrise
                fajrTime = sunrise - (80 / 60.0d);
                times.Fajr = formatTime(ba, fajrTime + main._timezone);
            } else {
                // 90 minutes before sunrise
                fajrTime = sunrise - 1.5d;
                times.Fajr = formatTime(ba, fajrTime + main._timezone);
            }
        } else {
            // The inner pass finds W2 at sunrise for the Fajr depression; the outer pass
            // re-evaluates it at the resulting estimate. If the depression is never reached, W2 is
            // NaN and Fajr prints 00:00.
            double fajrFromNoon = computeSunPosition(ba, lat > highLat ? highLat : lat, lng, 0, highLatNoon - computeSunPosition(ba, lat > highLat ? highLat : lat, lng, 0, sunrise, currentDate, fajrAngle).W2, currentDate, fajrAngle).W2;
            fajrTime = highLatNoon - fajrFromNoon;
            times.Fajr = formatTime(ba, fajrTime + main._timezone);
        }

        if (ishaAngle == 0.833d) {
            // 90 minutes after sunset
            ishaTime = sunset + 1.5d;
            times.Isha = formatTime(ba, ishaTime + main._timezone);
        } else {
            // Mirrors the Fajr refinement after sunset, adding the hour angle to the reference
            // noon instead of subtracting it.
            double ishaFromNoon = computeSunPosition(ba, lat > highLat ? highLat : lat, lng, 0, highLatNoon + computeSunPosition(ba, lat > highLat ? highLat : lat, lng, 0, sunset, currentDate, ishaAngle).W2, currentDate, ishaAngle).W2;
            ishaTime = highLatNoon + ishaFromNoon;
            times.Isha = formatTime(ba, ishaTime + main._timezone);
        }

        // An Isha that wrapped past midnight, such as 00:30 against a Maghrib of 21:00, parses
        // earlier than Maghrib and is replaced by 00:00.
        if (Common.DateTime.TimeParse(times.Isha) < Common.DateTime.TimeParse(times.Maghrib)) {
            times.Isha = "00:00";
        }

        return times;
    }

    /**
     * Holds the six results as HH:mm strings; Initialize resets them all to empty before
     * calculatePrayerTimes fills them.
     */
    public static class _salatarray {
        public boolean IsInitialized;
        public String Fajr;
        public String Sunrise;
        public String Zuhr;
        public String Asr;
        public String Maghrib;
        public String Isha;

        public void Initialize() {
            this.IsInitialized = true;
            this.Fajr = "";
            this.Sunrise = "";
            this.Zuhr = "";
            this.Asr = "";
            this.Maghrib = "";
            this.Isha = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
}
