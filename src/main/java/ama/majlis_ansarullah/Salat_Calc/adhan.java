/*
 * Runs an Android service that, when started, reads the last saved location, computes today's and
 * tomorrow's prayer times, and keeps each of today's five times only if it is still ahead,
 * otherwise taking tomorrow's. It then takes a partial wake lock and keep-alive and opens the
 * media player activity. The nested receiver forwards broadcasts to the service, and each
 * lifecycle callback goes through the shared processBA, which raises the service_create,
 * service_start and service_destroy subs by name. The static fields are process-wide state set by
 * _process_globals, and _createservice and _destroyservice reach the service through mostCurrent,
 * so they need a live instance.
 */
package ama.majlis_ansarullah.Salat_Calc;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class adhan extends  android.app.Service{
	/**
	 * Passes the received intent on as the extra "b4a_internal_intent" so the start handling can
	 * recover it; a null intent is forwarded without the extra.
	 */
	public static class adhan_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (adhan) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, adhan.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; static helpers reach _service and the other
     * modules through it, so calling them while no instance exists throws a NullPointerException.
     */
    static adhan mostCurrent;
	/**
	 * Created only on the first onCreate in the process and reused by any later instance of the
	 * service.
	 */
	public static BA processBA;
    public static Class<?> getObject() {
		return adhan.class;
	}
    private anywheresoftware.b4a.objects.ServiceHelper _service;

@Override
public void onCreate() {
    super.onCreate();
    mostCurrent = this;
    // Process setup runs only while no BA exists, so the globals and the sub table are built once
    // per process even if the service is recreated.
    if (processBA == null) {
		processBA = new BA(this, null, null, "ama.majlis_ansarullah.Salat_Calc", "ama.majlis_ansarullah.Salat_Calc.adhan");
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
        try {
            // Reflectively runs main.initializeProcessGlobals; any failure is rethrown unchecked,
            // which aborts service creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Indexes this class's subs by name so handleStart can find service_start in htSubs.
        processBA.loadHtSubs(this.getClass());
        anywheresoftware.b4a.objects.ServiceHelper.init();
    }
    _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
    processBA.service = this;
	if (BA.isShellModeRuntimeCheck(processBA)) {
		processBA.raiseEvent2(null, true, "CREATE", true, "ama.majlis_ansarullah.Salat_Calc.adhan", processBA, _service, Common.Density);
	}
    // service_create is raised here only if the starter helper allows it now; otherwise
    // onStartCommand queues creation together with the start handling.
    if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (adhan) Create ***");
        processBA.raiseEvent(null, "service_create");
    }
    processBA.runHook("oncreate", this, null);
}
@Override
public void onStart(android.content.Intent intent, int startId) {
	onStartCommand(intent, 0, 0);
}
@Override
public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
	// When handleStart cannot run yet, the deferred runnable raises service_create before
	// handleStart, keeping create-then-start order, and then clears the wait.
	if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
        public void run() {
            handleStart(intent);
        }
    })) {
		anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
			public void run() {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Service (adhan) Create **");
                processBA.raiseEvent(null, "service_create");
                handleStart(intent);
                anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
			}
		});
	}
    processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
    // START_STICKY asks Android to recreate the service after the system kills it.
    return android.app.Service.START_STICKY;
}
@Override
public void onTaskRemoved(android.content.Intent rootIntent) {
    super.onTaskRemoved(rootIntent);
    
}
/**
 * Picks the call by the sub's parameter count: a sub with a parameter receives the wrapped start
 * intent; if no service_start sub exists, nothing is raised.
 */
private void handleStart(android.content.Intent intent) {
    BA.LogInfo("** Service (adhan) Start **");
    java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    if (startEvent != null) {
        if (startEvent.getParameterTypes().length > 0) {
            anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
            processBA.raiseEvent(null, "service_start", iw);
        }
        else {
            processBA.raiseEvent(null, "service_start");
        }
    }
}

@Override
public void onDestroy() {
    super.onDestroy();
    BA.LogInfo("** Service (adhan) Destroy **");
    // The destroy sub is raised before processBA.service and mostCurrent are cleared, so it can
    // still reach the instance.
    processBA.raiseEvent(null, "service_destroy");
    processBA.service = null;
    mostCurrent = null;
    processBA.setActivityPaused(true);
    processBA.runHook("ondestroy", this, null);
}

@Override
public android.os.IBinder onBind(android.content.Intent intent) {
    return null;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static salatcalc._salatarray _todaytimes = null;
public static salatcalc._salatarray _tomorrowtimes = null;
public static double _latitude = 0;
public static double _longitude = 0;
public static anywheresoftware.b4a.objects.collections.Map _lastlocation = null;
public b4a.example.dateutils _dateutils = null;
public ama.majlis_ansarullah.Salat_Calc.main _main = null;
public ama.majlis_ansarullah.Salat_Calc.starter _starter = null;
public ama.majlis_ansarullah.Salat_Calc.mediaplayer _mediaplayer = null;
public ama.majlis_ansarullah.Salat_Calc.salatcalc _salatcalc = null;
public ama.majlis_ansarullah.Salat_Calc.statemanager _statemanager = null;
public ama.majlis_ansarullah.Salat_Calc.httputils2service _httputils2service = null;
public static anywheresoftware.b4a.objects.NotificationWrapper _notification = null;
public static int _notificationid = 0;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _wakestate = null;
/**
 * Promotes the service to the foreground under _notificationid, which _process_globals sets to 1.
 */
public static String  _createservice(anywheresoftware.b4a.objects.NotificationWrapper _notification1) throws Exception{
mostCurrent._service.StartForeground(_notificationid,(android.app.Notification)(_notification1.getObject()));
return "";
}
/**
 * Releases both wake-state locks, leaves the foreground under the same id, and stops the http
 * service; needs both mostCurrent and _wakestate set.
 */
public static String  _destroyservice() throws Exception{
_wakestate.ReleaseKeepAlive();
_wakestate.ReleasePartialLock();
mostCurrent._service.StopForeground(_notificationid);
anywheresoftware.b4a.keywords.Common.StopService(processBA,mostCurrent._httputils2service.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("15046281","In Destroy Service",0);
return "";
}
/**
 * An empty input becomes today's date; anything longer than 10 characters keeps only its first 10,
 * so a 16-character date-and-time string is cut to its date part.
 */
public static String  _trimtodate(String _datetime) throws Exception{
if (_datetime.length()<1) { 
_datetime = Common.DateTime.Date(Common.DateTime.getNow());};
if (_datetime.length()>10) { 
_datetime = _datetime.substring(0,10);
 };
return _datetime;
}
/**
 * An empty string is treated as midnight, which lies before any current time and so always counts
 * as passed.
 */
public static long  _parsetimetoday(String _timestr) throws Exception{
if ((_timestr).equals("")) { 
_timestr = "00:00";};
return Common.DateTime.DateTimeParse(Common.DateTime.Date(Common.DateTime.getNow()),_timestr);
}
public static String  _process_globals() throws Exception{
_todaytimes = new salatcalc._salatarray();
_tomorrowtimes = new salatcalc._salatarray();
_latitude = 0;
_longitude = 0;
_lastlocation = new anywheresoftware.b4a.objects.collections.Map();
_notification = new anywheresoftware.b4a.objects.NotificationWrapper();
_notificationid = 1;
_wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
/**
 * Builds the foreground notification, whose tap opens main, then stops the starter service.
 */
public static String  _service_create() throws Exception{
_notification.Initialize();
_notification.setIcon("icon");
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence("Salat Calculator"),BA.ObjectToCharSequence("Alarms"),mostCurrent._main.getObject());
anywheresoftware.b4a.keywords.Common.StopService(processBA,mostCurrent._starter.getObject());
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
int _hour = 0;
long _currenttime = 0L;
String _today = "";
String _tomorrow = "";
_todaytimes.Initialize();
_tomorrowtimes.Initialize();
_hour = 0;
// Drops foreground, stops the http service and releases the locks first, so each start begins from
// the same state before the locks are retaken below.
_destroyservice();
_wakestate.ReleaseKeepAlive();
_wakestate.ReleasePartialLock();
// Reads the location map from lastLoc.txt in internal storage; latitude is read under the key
// "latidute".
_lastlocation = Common.File.ReadMap(Common.File.getDirInternal(),"lastLoc.txt");
_latitude = BA.ObjectToNumber(_lastlocation.Get("latidute"));
_longitude = BA.ObjectToNumber(_lastlocation.Get("longitude"));
_currenttime = 0L;
_today = "";
_tomorrow = "";
_today = _trimtodate(Common.DateTime.Date(Common.DateTime.getNow()));
_tomorrow = _trimtodate(Common.DateTime.Date(Common.DateTime.Add(Common.DateTime.getNow(),0,0,1)));
// Both calls pass hour 0 and the same pair of fixed numbers; only the date string differs.
_tomorrowtimes = mostCurrent._salatcalc.calculatePrayerTimes(processBA,_latitude,_longitude,_tomorrow,_tomorrowtimes,_hour,55.86666667,-4.283333333);
_todaytimes = mostCurrent._salatcalc.calculatePrayerTimes(processBA,_latitude,_longitude,_today,_todaytimes,_hour,55.86666667,-4.283333333);
// Built from the formatted date and time strings so it compares on the same basis as values from
// _parsetimetoday.
_currenttime = Common.DateTime.DateTimeParse(Common.DateTime.Date(Common.DateTime.getNow()),Common.DateTime.Time(Common.DateTime.getNow()));
// Prayer times that have already passed today are replaced by tomorrow's
if (_parsetimetoday(_todaytimes.Fajr)<_currenttime) { 
_todaytimes.Fajr = _tomorrowtimes.Fajr;};
if (_parsetimetoday(_todaytimes.Zuhr)<_currenttime) { 
_todaytimes.Zuhr = _tomorrowtimes.Zuhr;};
if (_parsetimetoday(_todaytimes.Asr)<_currenttime) { 
_todaytimes.Asr = _tomorrowtimes.Asr;};
if (_parsetimetoday(_todaytimes.Maghrib)<_currenttime) { 
_todaytimes.Maghrib = _tomorrowtimes.Maghrib;};
if (_parsetimetoday(_todaytimes.Isha)<_currenttime) { 
_todaytimes.Isha = _tomorrowtimes.Isha;};
// Releasing before reacquiring keeps repeated starts from stacking locks; KeepAlive is passed True
// for its screen flag.
_wakestate.ReleaseKeepAlive();
_wakestate.ReleasePartialLock();
_wakestate.PartialLock(processBA);
_wakestate.KeepAlive(processBA,Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("14849706","Adhan Service Start trying KeepAlive",0);
// Opens the media player activity and marks alarms as scheduled in main.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._mediaplayer.getObject());
mostCurrent._main._alarmsscheduled = Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("14849709","After start MediaPlayer",0);
return "";
}
}
