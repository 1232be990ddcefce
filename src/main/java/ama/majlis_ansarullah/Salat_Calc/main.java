/*
 * Runs the launcher screen of the salat calculator. onCreate builds the process-wide BA once, then
 * WaitForLayout polls until the root layout has a size, and afterFirstLayout runs every module's
 * process globals and raises activity_create. activity_create loads the SalatCalc layout, then
 * either fills the option fields from lastLoc.txt and shows today's times or opens the options
 * panel. btndone validates the fields and writes that file, and showtimes reads it back and passes
 * latitude, longitude and today's date to salatcalc. The static fields live for the whole process;
 * _muted is set here for the alarm screen to read.
 */
package ama.majlis_ansarullah.Salat_Calc;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

/**
 * The launcher: today's salat times for the saved location, the options panel that saves it to
 * lastLoc.txt, and the way to the alarm screen.
 */
public class main extends Activity {
	/**
	 * The instance that last ran onCreate. The static subs reach the views through it, and only
	 * this instance runs afterFirstLayout.
	 */
	public static main mostCurrent;
	/**
	 * WaitForLayout sets it once it has called afterFirstLayout, and each onCreate clears it, so
	 * each new instance gets exactly one call.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has run, and is passed to it as
	 * the firsttime argument.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the modules' globals run once per process; AppTest resets
     * it to start a fresh process.
     */
    static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate of the process and kept across activity instances; it holds the
	 * table of subs that raiseEvent2 looks up.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
/**
 * The device's UTC offset in hours when the globals run, for example 0.0 in London in January and
 * 1.0 in summer.
 */
public static double _timezone = 0;
public static double _timezoneoffset = 0;
public static boolean _muted = false;
public static boolean _alarmsscheduled = false;
/**
 * The views below are null until activity_create loads the layout, and the subs read them through
 * mostCurrent, so no sub may touch them before that.
 */
public PanelWrapper _pnlopt = null;
public EditTextWrapper _txtlat = null;
public EditTextWrapper _txtlng = null;
public EditTextWrapper _txtfajrangle = null;
public EditTextWrapper _txtishaangle = null;
/**
 * The six time labels, which showtimes fills with the strings salatcalc returns.
 */
public LabelWrapper _fajr = null;
public LabelWrapper _sunrise = null;
public LabelWrapper _zuhr = null;
public LabelWrapper _asr = null;
public LabelWrapper _maghrib = null;
public LabelWrapper _isha = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "ama.majlis_ansarullah.Salat_Calc",
                    "ama.majlis_ansarullah.Salat_Calc.main");
            // Maps each static method named _name in this class to the sub "name", so the event
            // "activity_create" reaches _activity_create.
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // While paused, raiseEvent2 drops any event not allowed during pause, so a click before
        // the layout exists does nothing.
        processBA.setActivityPaused(true);
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        // The layout has no size yet, so the poll waits for the first layout pass that gives it
        // one.
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one before its layout arrived; in that case only
        // the newer one goes on.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "ama.majlis_ansarullah.Salat_Calc",
                    "ama.majlis_ansarullah.Salat_Calc.main");
            _activity = new ActivityWrapper(activityBA, "activity");
            // Must run before activity_create, because it sets the dd/MM/yyyy date format that
            // showtimes relies on when it passes DateTime.Date to salatcalc.
            initializeProcessGlobals();
            BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
            // Allowed during pause because the process BA is still paused at this point.
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Only from here on do ordinary events such as button clicks reach their subs.
            processBA.setActivityPaused(false);
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    /** Runs every module's process globals, once per process. */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            // The flag is set before the calls, so a global that throws is not run again; the
            // checked exception is rethrown as a RuntimeException.
            processGlobalsRun = true;
            try {
                main._process_globals();
                adhan._process_globals();
                mediaplayer._process_globals();
                salatcalc._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

/** Every module parses dates as dd/MM/yyyy and times as HH:mm. */
public static String  _process_globals() throws Exception{
DateTime.setDateFormat("dd/MM/yyyy");
DateTime.setTimeFormat("HH:mm");
// getOffset includes daylight saving at the current instant. Dividing by 3600000.0 keeps
// fractions, so St John's in winter gives -3.5.
_timezone = java.util.TimeZone.getDefault().getOffset(DateTime.getNow())/3600000.0;
_timezoneoffset = _timezone;
_muted = false;
_alarmsscheduled = false;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("SalatCalc",mostCurrent.activityBA);
// With no saved location the user is sent to the options panel instead of seeing times.
if (File.Exists(File.getDirInternal(),"lastLoc.txt")) { 
Map _loc = File.ReadMap(File.getDirInternal(),"lastLoc.txt");
// These keys must match the ones btndone writes exactly.
mostCurrent._txtlat.setText(BA.ObjectToCharSequence(_loc.Get("latidute")));
mostCurrent._txtlng.setText(BA.ObjectToCharSequence(_loc.Get("longitude")));
mostCurrent._txtfajrangle.setText(BA.ObjectToCharSequence(_loc.Get("FajrAngle")));
mostCurrent._txtishaangle.setText(BA.ObjectToCharSequence(_loc.Get("IshaAngle")));
_showtimes();
 }else {
mostCurrent._pnlopt.setVisible(true);
 };
return "";
}
public static String  _btnoptions_click() throws Exception{
mostCurrent._pnlopt.setVisible(true);
mostCurrent._pnlopt.BringToFront();
return "";
}
/**
 * Saves the location and the two angles under the keys that adhan and salatcalc read, then shows
 * today's times. Nothing is saved unless all four are numbers.
 */
public static String  _btndone_click() throws Exception{
// A single field that is not a number stops here with a toast. Nothing is written and the panel
// stays open, so any location saved earlier is kept.
if (!Common.IsNumber(mostCurrent._txtlat.getText()) || !Common.IsNumber(mostCurrent._txtlng.getText()) || !Common.IsNumber(mostCurrent._txtfajrangle.getText()) || !Common.IsNumber(mostCurrent._txtishaangle.getText())) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Latitude, longitude and both angles must be numbers"),true);
return "";
 };
Map _loc = new Map();
_loc.Initialize();
_loc.Put("latidute",mostCurrent._txtlat.getText());
_loc.Put("longitude",mostCurrent._txtlng.getText());
_loc.Put("FajrAngle",mostCurrent._txtfajrangle.getText());
_loc.Put("IshaAngle",mostCurrent._txtishaangle.getText());
// WriteMap writes the map as key=value lines and replaces any earlier file.
File.WriteMap(File.getDirInternal(),"lastLoc.txt",_loc);
mostCurrent._pnlopt.setVisible(false);
_showtimes();
return "";
}
/** Opens the alarm screen muted, through the adhan service that computes the times. */
public static String  _btnalarms_click() throws Exception{
// Set before the service starts, so the alarm screen opened from here starts silent.
_muted = Common.True;
Common.StartService(processBA,adhan.getObject());
return "";
}
public static String  _showtimes() throws Exception{
// Requires lastLoc.txt to exist; activity_create checks for it first, and btndone writes it just
// before calling.
Map _loc = File.ReadMap(File.getDirInternal(),"lastLoc.txt");
// The date is formatted as dd/MM/yyyy by the process globals, and latitude and longitude are
// parsed back from the saved strings. The saved angles are not passed, and the last three
// arguments are the same constants that AppTest.salatTimes uses.
salatcalc._salatarray _times = salatcalc.calculatePrayerTimes(processBA,BA.ObjectToNumber(_loc.Get("latidute")),BA.ObjectToNumber(_loc.Get("longitude")),DateTime.Date(DateTime.getNow()),new salatcalc._salatarray(),0,55.86666667,-4.283333333);
mostCurrent._fajr.setText(BA.ObjectToCharSequence(_times.Fajr));
mostCurrent._sunrise.setText(BA.ObjectToCharSequence(_times.Sunrise));
mostCurrent._zuhr.setText(BA.ObjectToCharSequence(_times.Zuhr));
mostCurrent._asr.setText(BA.ObjectToCharSequence(_times.Asr));
mostCurrent._maghrib.setText(BA.ObjectToCharSequence(_times.Maghrib));
mostCurrent._isha.setText(BA.ObjectToCharSequence(_times.Isha));
return "";
}

    /** Polls every 5 ms until the root layout has a width, then runs afterFirstLayout once. */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Polling stops once afterFirstLayout has run or when no activity exists.
            if (!main.afterFirstLayout && main.mostCurrent != null) {
                if (main.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Set before the call, so a later poll cannot run afterFirstLayout a second
                    // time.
                    main.afterFirstLayout = true;
                    main.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
