/*
 * Lets the user turn on an alarm for each of five daily prayers, shift each alarm with a seek bar
 * around the prayer times held in adhan._todaytimes, and pick an adhan or tone per prayer, with a
 * preview played from the assets. On create, settings are read from the map file
 * MAUK_SalatAlarms.txt in internal storage, or written there with defaults. The toggles, seek bars
 * and selected sounds are then restored, and each toggle, seek and list event recomputes the shown
 * alarm time through _offsettime. On pause, or on save-and-exit, the settings are written back and
 * the earliest upcoming enabled alarm is scheduled. The adhan service is then asked to show a
 * notification. _currentseektag is shared state that tells the reset button, the repeat timers and
 * _showlistview which seek bar to act on; the lifecycle overrides pass Android callbacks on to
 * these subs as named BA events.
 */
package ama.majlis_ansarullah.Salat_Calc;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * An Android activity that forwards its lifecycle, key and menu callbacks to the static event subs
 * below through processBA. The static subs reach views through mostCurrent, so they need a live
 * instance that has finished its first layout.
 */
public class mediaplayer extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause after activity_pause has been raised, so
	 * the static subs can use it during pause but not after.
	 */
	public static mediaplayer mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a nonzero layout width. This keeps afterFirstLayout,
	 * and so activity_create, from running twice for one onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has run; it is passed to that sub
	 * as its first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and reused by later instances; every event
	 * below is raised through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    /**
     * Looked up lazily on the first key press and cached, so later presses skip the name lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Shared player, created in _process_globals and re-initialized with the event prefix "mp" on
     * every activity_create.
     */
    public static MediaPlayerWrapper _mp = null;
/**
 * Asset name last loaded into _mp; _playadhanfile compares the requested file with it to decide
 * whether to load again.
 */
public static String _currentadhanfile = "";
/**
 * Epoch milliseconds, on today's date, of the earliest upcoming enabled alarm; set in pause and
 * save-and-exit, and left unchanged when no alarm is enabled.
 */
public static long _nextalarmtime = 0L;
/**
 * One timer serves both arrow panels; each touch down re-initializes it with the event name timer1
 * or timer2.
 */
public static Timer _repeattimer = null;
/**
 * Tag of the seek bar that reset, the repeat timers and _showlistview act on; it is empty until a
 * seek, toggle or list-show sub sets it.
 */
public static String _currentseektag = "";
/**
 * These five hold raw seek bar values from 0 to max, not signed offsets; the offset in minutes is
 * the value minus half the max.
 */
public static int _fajrminutes = 0;
public static int _zuhrminutes = 0;
public static int _asrminutes = 0;
public static int _maghribminutes = 0;
public static int _ishaminutes = 0;
/**
 * Asset file names chosen by the list item-click subs and saved under the *Adhan keys.
 */
public static String _fajradhanfile = "";
public static String _zuhradhanfile = "";
public static String _asradhanfile = "";
public static String _maghribadhanfile = "";
public static String _ishaadhanfile = "";
/**
 * Chosen list positions, 0 to 8, saved under the *AdhanNum keys and used again to highlight and
 * select items on the next create.
 */
public static int _fajradhannumber = 0;
public static int _zuhradhannumber = 0;
public static int _asradhannumber = 0;
public static int _maghribadhannumber = 0;
public static int _ishaadhannumber = 0;
public static boolean _alarmchecked = false;
/**
 * Prayer index 0 Fajr to 4 Isha, read from WhichSalat; it picks which sound to preview and which
 * list to show on create.
 */
public static int _selectedsalat = 0;
/**
 * 0 means the next volume key stops playback; after that it stays at 1, so later presses change
 * the volume.
 */
public static int _keypresscount = 0;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public adhan _adhan = null;
public salatcalc _salatcalc = null;
public statemanager _statemanager = null;
public httputils2service _httputils2service = null;
   
	 public Common __c = null;
/**
 * Settings map mirrored to MAUK_SalatAlarms.txt; per prayer it keeps Enabled, Mins, Adhan and
 * AdhanNum, plus WhichSalat.
 */
public Map _alarmsettings = null;
public ButtonWrapper _stop = null;
public CompoundButtonWrapper.ToggleButtonWrapper _fajralarm = null;
public SeekBarWrapper _fajrseek = null;
public CompoundButtonWrapper.ToggleButtonWrapper _asralarm = null;
public SeekBarWrapper _asrseek = null;
public CompoundButtonWrapper.ToggleButtonWrapper _ishaalarm = null;
public SeekBarWrapper _ishaseek = null;
public CompoundButtonWrapper.ToggleButtonWrapper _maghribalarm = null;
public SeekBarWrapper _maghribseek = null;
public CompoundButtonWrapper.ToggleButtonWrapper _zuhralarm = null;
public SeekBarWrapper _zuhrseek = null;
public EditTextWrapper _fajrtxt = null;
public EditTextWrapper _zuhrtxt = null;
public EditTextWrapper _asrtxt = null;
public EditTextWrapper _maghribtxt = null;
public EditTextWrapper _ishatxt = null;
public LabelWrapper _fajrtime = null;
public LabelWrapper _asrtime = null;
public LabelWrapper _ishatime = null;
public LabelWrapper _maghribtime = null;
public LabelWrapper _zuhrtime = null;
public customlistview _fajrlist = null;
public customlistview _zuhrlist = null;
public customlistview _asrlist = null;
public customlistview _maghriblist = null;
public customlistview _ishalist = null;
public LabelWrapper _alarmlist = null;
public CanvasWrapper.BitmapWrapper _greenbuttonimage = null;
public CanvasWrapper.BitmapWrapper _redbuttonimage = null;
public CanvasWrapper.BitmapWrapper _selectedalarmimage = null;
public CanvasWrapper.BitmapWrapper _alarmimage = null;
public CanvasWrapper.BitmapWrapper _daybackgroundimage = null;
public CanvasWrapper.BitmapWrapper _sunshinebackgroundimage = null;
public PanelWrapper _alarmsetup = null;
public LabelWrapper _fajrlabel = null;
public LabelWrapper _zuhrlabel = null;
public LabelWrapper _asrlabel = null;
public LabelWrapper _maghriblabel = null;
public LabelWrapper _ishalabel = null;
/**
 * Filled in activity_create with every view keyed by its tag, so a tag string such as "AsrSeek"
 * finds the seek bar itself.
 */
public Map _seekbarsbytag = null;
public ButtonWrapper _btnreset = null;
public PanelWrapper _pnldown = null;
public PanelWrapper _pnlup = null;

    /**
     * The first instance builds processBA; a later one finishes the instance remembered in
     * previousOne, so at most one of these activities stays alive. Actual setup waits for the
     * first layout pass, because the layout size must be known before views are loaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "ama.majlis_ansarullah.Salat_Calc",
                    "ama.majlis_ansarullah.Salat_Calc.mediaplayer");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (mediaplayer).");
                previous.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old activity BA reference until afterFirstLayout builds a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The 5 ms layout poll is posted here only when startFromActivity returns true; the helper
        // also receives the runnable.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once per instance after the layout has a size, and does nothing for an instance that is
     * no longer mostCurrent. The order is needed: process globals, then "globals", which creates
     * the view wrappers, then activity_create, which fills them by loading the layout, then
     * resume.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "ama.majlis_ansarullah.Salat_Calc",
                    "ama.majlis_ansarullah.Salat_Calc.mediaplayer");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarting the view id counter lets the views of the new layout take ids from zero
            // again.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Extra shell-mode events and wrapper re-initialization; in the normal runtime this
            // block is skipped.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "ama.majlis_ansarullah.Salat_Calc.mediaplayer",
                        processBA, activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals are set up through the main class first, so _mp and _repeattimer
            // exist before activity_create uses them; any reflection failure is rethrown as a
            // RuntimeException.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (mediaplayer) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // activity_create can finish this activity or start another one, so mostCurrent is
            // checked again before resume is raised.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (mediaplayer) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu is called through reflection, only from API 11 on, so menu
                // items added during create get shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Items are collected here and turned into real menu entries only when the system builds the
     * options menu.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * A hook that handles the call wins; otherwise one entry is built per collected item. It
     * returns false when there is no hook and no item, so the system shows no menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists to receive it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        if (item.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lowercased, so a click raises "<name>_click" in lowercase.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The home button id is passed on as activity_actionbarhomeclick; any other item falls to
        // the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return mediaplayer.class;
    }

    /**
     * A key is consumed when the hook takes it or when activity_keypress reports it handled. Back
     * on API 18 and later is consumed at once and handled in a later handler pass. For example,
     * volume up runs _activity_keypress directly, which returns true, so the key never reaches
     * super.
     */
    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // Back is deferred through the handler, so the event sub and a possible finish()
                // run after this callback has returned.
                if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                if (new HandleKeyDelayed().runDirectly(kc)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(kc, event);
        }
        return handled;
    }

    /**
     * A null or true result from activity_keyup consumes the key; false lets the default key-up
     * handling run.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    /**
     * setIntent makes later getIntent calls see the new intent rather than the launching one.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Work is done only for the current instance that finished its first layout. UserClosed is
     * isFinishing(), and the instance is kept in previousOne only when it is not finishing, so the
     * next onCreate can finish it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (mediaplayer) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            // From here on the static subs see no current activity until onResume sets it again.
            mostCurrent = null;
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * The resume event is posted only when activityBA exists, that is, after a first layout; the
     * first resume is raised by afterFirstLayout instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * The result is handed to processBA first, then to the hook with only the request and result
     * codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the "globals" event, which reaches _globals and creates fresh view wrappers for this
     * instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * One activity_permissionresult event is raised per permission, with its name and whether it
     * was granted; the two arrays are read at the same index.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            Object[] eventArgs = {permissions[index], grantResults[index] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
        }
    }

    /**
     * Process globals are run through the main class found by package name, which sets up the
     * process globals of the whole app.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Requires _globals and _process_globals to have run, so every wrapper and _mp exist. It loads the
 * layout and the images, reads or creates the settings, then restores toggles, list choices and
 * seek positions. It refreshes every label through the change subs, previews the saved sound of
 * the saved prayer, indexes views by tag and schedules the list display.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
PanelWrapper _p = null;
SeekBarWrapper _sb = null;
ConcreteViewWrapper _cv = null;
_keypresscount = 0;
// Loading the layout binds the view wrapper fields created in _globals; the fields used below must
// exist in this layout.
mostCurrent._activity.LoadLayout("MediaPlayerLayout",mostCurrent.activityBA);
_mp.Initialize2(processBA,"mp");
mostCurrent._redbuttonimage.Initialize(File.getDirAssets(),"buttonred.png");
mostCurrent._greenbuttonimage.Initialize(File.getDirAssets(),"buttongreen.png");
mostCurrent._selectedalarmimage.Initialize(File.getDirAssets(),"almbtnsel.png");
mostCurrent._alarmimage.Initialize(File.getDirAssets(),"almbtn.png");
mostCurrent._daybackgroundimage.Initialize(File.getDirAssets(),"minaratul_masihday.jpg");
mostCurrent._sunshinebackgroundimage.Initialize(File.getDirAssets(),"minaratul_masihSunshine.jpg");
// Only the alarm setup panel gets a background here, the sunshine image; the day background image
// is loaded but not applied.
mostCurrent._alarmsetup.SetBackgroundImageNew(mostCurrent._sunshinebackgroundimage.getObject());
// Starting with this name means the first preview of any other file reloads the player.
_currentadhanfile = "Adhan0.mp3";
mostCurrent._alarmsettings.Initialize();
if (File.Exists(File.getDirInternal(),"MAUK_SalatAlarms.txt")) { 
mostCurrent._alarmsettings = File.ReadMap(File.getDirInternal(),"MAUK_SalatAlarms.txt");
 }else {
 // first run: write default settings
mostCurrent._alarmsettings.Put("FajrEnabled","false");
mostCurrent._alarmsettings.Put("ZuhrEnabled","false");
mostCurrent._alarmsettings.Put("AsrEnabled","false");
mostCurrent._alarmsettings.Put("MaghribEnabled","false");
mostCurrent._alarmsettings.Put("IshaEnabled","false");
// Default offsets are half of the Fajr seek bar max for all five prayers, which is an offset of
// zero; with a max of 60, each is stored as 30.0.
mostCurrent._alarmsettings.Put("FajrMins",mostCurrent._fajrseek.getMax()/2.0);
mostCurrent._alarmsettings.Put("ZuhrMins",mostCurrent._fajrseek.getMax()/2.0);
mostCurrent._alarmsettings.Put("AsrMins",mostCurrent._fajrseek.getMax()/2.0);
mostCurrent._alarmsettings.Put("MaghribMins",mostCurrent._fajrseek.getMax()/2.0);
mostCurrent._alarmsettings.Put("IshaMins",mostCurrent._fajrseek.getMax()/2.0);
mostCurrent._alarmsettings.Put("FajrAdhan","Adhan1.mp3");
mostCurrent._alarmsettings.Put("ZuhrAdhan","Adhan1.mp3");
mostCurrent._alarmsettings.Put("AsrAdhan","Adhan1.mp3");
mostCurrent._alarmsettings.Put("MaghribAdhan","Adhan1.mp3");
mostCurrent._alarmsettings.Put("IshaAdhan","Adhan1.mp3");
mostCurrent._alarmsettings.Put("FajrAdhanNum","0");
mostCurrent._alarmsettings.Put("ZuhrAdhanNum","0");
mostCurrent._alarmsettings.Put("AsrAdhanNum","0");
mostCurrent._alarmsettings.Put("MaghribAdhanNum","0");
mostCurrent._alarmsettings.Put("IshaAdhanNum","0");
mostCurrent._alarmsettings.Put("WhichSalat","0");
File.WriteMap(File.getDirInternal(),"MAUK_SalatAlarms.txt",mostCurrent._alarmsettings);
 };
// Stop button text doubles as state for _stop_click: "Exit" in red when main was muted, "Mute" in
// blue otherwise.
if (main._muted) { 
mostCurrent._stop.setText(BA.ObjectToCharSequence("Exit"));
mostCurrent._stop.setColor(Colors.Red);
 }else {
mostCurrent._stop.setText(BA.ObjectToCharSequence("Mute"));
mostCurrent._stop.setColor(Colors.Blue);
 };
_selectedsalat = (int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("WhichSalat")));
// Values read back from the file are compared as text; anything other than "false", such as
// "true", turns the toggle on.
if (mostCurrent._alarmsettings.Get("FajrEnabled").equals("false")) { 
_alarmchecked = false;}
else {
_alarmchecked = true;};
mostCurrent._fajralarm.setChecked(_alarmchecked);
if (mostCurrent._alarmsettings.Get("ZuhrEnabled").equals("false")) { 
_alarmchecked = false;}
else {
_alarmchecked = true;};
mostCurrent._zuhralarm.setChecked(_alarmchecked);
if (mostCurrent._alarmsettings.Get("AsrEnabled").equals("false")) { 
_alarmchecked = false;}
else {
_alarmchecked = true;};
mostCurrent._asralarm.setChecked(_alarmchecked);
if (mostCurrent._alarmsettings.Get("MaghribEnabled").equals("false")) { 
_alarmchecked = false;}
else {
_alarmchecked = true;};
mostCurrent._maghribalarm.setChecked(_alarmchecked);
if (mostCurrent._alarmsettings.Get("IshaEnabled").equals("false")) { 
_alarmchecked = false;}
else {
_alarmchecked = true;};
mostCurrent._ishaalarm.setChecked(_alarmchecked);
// Brings the five seek bars in front of overlapping views so they take touches.
mostCurrent._fajrseek.BringToFront();
mostCurrent._zuhrseek.BringToFront();
mostCurrent._asrseek.BringToFront();
mostCurrent._maghribseek.BringToFront();
mostCurrent._ishaseek.BringToFront();
// Every list must hold its nine items before the panel lookups below, which index into them.
_filladhanlist(mostCurrent._fajrlist);
_filladhanlist(mostCurrent._zuhrlist);
_filladhanlist(mostCurrent._asrlist);
_filladhanlist(mostCurrent._maghriblist);
_filladhanlist(mostCurrent._ishalist);
_p = new PanelWrapper();
// The saved number picks a panel, so it must be within 0 to 8, the positions added by
// _filladhanlist.
_p.setObject((ViewGroup)(mostCurrent._fajrlist._getpanel((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("FajrAdhanNum")))).getObject()));
_p.SetBackgroundImageNew(mostCurrent._selectedalarmimage.getObject());
_p.setObject((ViewGroup)(mostCurrent._zuhrlist._getpanel((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("ZuhrAdhanNum")))).getObject()));
_p.SetBackgroundImageNew(mostCurrent._selectedalarmimage.getObject());
_p.setObject((ViewGroup)(mostCurrent._asrlist._getpanel((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("AsrAdhanNum")))).getObject()));
_p.SetBackgroundImageNew(mostCurrent._selectedalarmimage.getObject());
_p.setObject((ViewGroup)(mostCurrent._maghriblist._getpanel((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("MaghribAdhanNum")))).getObject()));
_p.SetBackgroundImageNew(mostCurrent._selectedalarmimage.getObject());
_p.setObject((ViewGroup)(mostCurrent._ishalist._getpanel((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("IshaAdhanNum")))).getObject()));
_p.SetBackgroundImageNew(mostCurrent._selectedalarmimage.getObject());
mostCurrent._asrseek.setValue((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("AsrMins"))));
mostCurrent._maghribseek.setValue((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("MaghribMins"))));
mostCurrent._ishaseek.setValue((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("IshaMins"))));
mostCurrent._zuhrseek.setValue((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("ZuhrMins"))));
mostCurrent._fajrseek.setValue((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("FajrMins"))));
// Each group of seek bar, offset text, time label, list and label is shown only when that prayer's
// toggle is on.
mostCurrent._fajrseek.setVisible(mostCurrent._fajralarm.getChecked());
mostCurrent._fajrtxt.setVisible(mostCurrent._fajralarm.getChecked());
mostCurrent._fajrtime.setVisible(mostCurrent._fajralarm.getChecked());
mostCurrent._fajrlist._asview().setVisible(mostCurrent._fajralarm.getChecked());
mostCurrent._fajrlabel.setVisible(mostCurrent._fajralarm.getChecked());
mostCurrent._zuhrseek.setVisible(mostCurrent._zuhralarm.getChecked());
mostCurrent._zuhrtxt.setVisible(mostCurrent._zuhralarm.getChecked());
mostCurrent._zuhrtime.setVisible(mostCurrent._zuhralarm.getChecked());
mostCurrent._zuhrlist._asview().setVisible(mostCurrent._zuhralarm.getChecked());
mostCurrent._zuhrlabel.setVisible(mostCurrent._zuhralarm.getChecked());
mostCurrent._asrseek.setVisible(mostCurrent._asralarm.getChecked());
mostCurrent._asrtxt.setVisible(mostCurrent._asralarm.getChecked());
mostCurrent._asrtime.setVisible(mostCurrent._asralarm.getChecked());
mostCurrent._asrlist._asview().setVisible(mostCurrent._asralarm.getChecked());
mostCurrent._asrlabel.setVisible(mostCurrent._asralarm.getChecked());
mostCurrent._maghribseek.setVisible(mostCurrent._maghribalarm.getChecked());
mostCurrent._maghribtxt.setVisible(mostCurrent._maghribalarm.getChecked());
mostCurrent._maghribtime.setVisible(mostCurrent._maghribalarm.getChecked());
mostCurrent._maghriblist._asview().setVisible(mostCurrent._maghribalarm.getChecked());
mostCurrent._maghriblabel.setVisible(mostCurrent._maghribalarm.getChecked());
mostCurrent._ishaseek.setVisible(mostCurrent._ishaalarm.getChecked());
mostCurrent._ishatxt.setVisible(mostCurrent._ishaalarm.getChecked());
mostCurrent._ishatime.setVisible(mostCurrent._ishaalarm.getChecked());
mostCurrent._ishalist._asview().setVisible(mostCurrent._ishaalarm.getChecked());
mostCurrent._ishalabel.setVisible(mostCurrent._ishaalarm.getChecked());
 // a value of -1 selects the item without playing it
_fajrlist_itemclick((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("FajrAdhanNum"))),-1);
_zuhrlist_itemclick((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("ZuhrAdhanNum"))),-1);
_asrlist_itemclick((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("AsrAdhanNum"))),-1);
_maghriblist_itemclick((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("MaghribAdhanNum"))),-1);
_ishalist_itemclick((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("IshaAdhanNum"))),-1);
// Running the change subs by hand fills the offset texts and time labels and copies the seek
// values into the *minutes fields, which pause saves even if no bar is touched. Isha runs last, so
// its tag and title remain set.
_fajrseek_valuechanged(mostCurrent._fajrseek.getValue(),true);
_zuhrseek_valuechanged(mostCurrent._zuhrseek.getValue(),true);
_asrseek_valuechanged(mostCurrent._asrseek.getValue(),false);
_maghribseek_valuechanged(mostCurrent._maghribseek.getValue(),true);
_ishaseek_valuechanged(mostCurrent._ishaseek.getValue(),true);
// For each enabled prayer the alarm time label is recomputed and the toggle turns green. If that
// prayer is the saved WhichSalat, its saved sound is selected with a value of 0 or more, so it
// plays. For example, WhichSalat 2 with AsrAdhanNum "1" calls _asrlist_itemclick(1, "1") and
// previews adhan1.mp3.
if (!mostCurrent._fajralarm.getChecked()) { 
mostCurrent._fajralarm.SetBackgroundImageNew(mostCurrent._redbuttonimage.getObject());
 }else {
// Offset is value minus half the max: with a max of 60 and a value of 45, the alarm is 15 minutes
// after the Fajr time.
mostCurrent._fajrtime.setText(BA.ObjectToCharSequence(_offsettime(adhan._todaytimes.Fajr,(int)(mostCurrent._fajrseek.getValue()-mostCurrent._fajrseek.getMax()/2.0))));
mostCurrent._fajralarm.SetBackgroundImageNew(mostCurrent._greenbuttonimage.getObject());
if (_selectedsalat==0) { 
_fajrlist_itemclick((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("FajrAdhanNum"))),mostCurrent._alarmsettings.Get("FajrAdhanNum"));
_currentseektag = "FajrSeek";
 };
 };
if (!mostCurrent._zuhralarm.getChecked()) { 
mostCurrent._zuhralarm.SetBackgroundImageNew(mostCurrent._redbuttonimage.getObject());
 }else {
mostCurrent._zuhrtime.setText(BA.ObjectToCharSequence(_offsettime(adhan._todaytimes.Zuhr,(int)(mostCurrent._zuhrseek.getValue()-mostCurrent._zuhrseek.getMax()/2.0))));
mostCurrent._zuhralarm.SetBackgroundImageNew(mostCurrent._greenbuttonimage.getObject());
if (_selectedsalat==1) { 
_zuhrlist_itemclick((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("ZuhrAdhanNum"))),mostCurrent._alarmsettings.Get("ZuhrAdhanNum"));
_currentseektag = "ZuhrSeek";
 };
 };
if (!mostCurrent._asralarm.getChecked()) { 
mostCurrent._asralarm.SetBackgroundImageNew(mostCurrent._redbuttonimage.getObject());
 }else {
mostCurrent._asrtime.setText(BA.ObjectToCharSequence(_offsettime(adhan._todaytimes.Asr,(int)(mostCurrent._asrseek.getValue()-mostCurrent._asrseek.getMax()/2.0))));
mostCurrent._asralarm.SetBackgroundImageNew(mostCurrent._greenbuttonimage.getObject());
if (_selectedsalat==2) { 
_asrlist_itemclick((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("AsrAdhanNum"))),mostCurrent._alarmsettings.Get("AsrAdhanNum"));
_currentseektag = "AsrSeek";
 };
 };
if (!mostCurrent._maghribalarm.getChecked()) { 
mostCurrent._maghribalarm.SetBackgroundImageNew(mostCurrent._redbuttonimage.getObject());
 }else {
mostCurrent._maghribtime.setText(BA.ObjectToCharSequence(_offsettime(adhan._todaytimes.Maghrib,(int)(mostCurrent._maghribseek.getValue()-mostCurrent._maghribseek.getMax()/2.0))));
mostCurrent._maghribalarm.SetBackgroundImageNew(mostCurrent._greenbuttonimage.getObject());
if (_selectedsalat==3) { 
_maghriblist_itemclick((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("MaghribAdhanNum"))),mostCurrent._alarmsettings.Get("MaghribAdhanNum"));
_currentseektag = "MaghribSeek";
 };
 };
if (!mostCurrent._ishaalarm.getChecked()) { 
mostCurrent._ishaalarm.SetBackgroundImageNew(mostCurrent._redbuttonimage.getObject());
 }else {
mostCurrent._ishatime.setText(BA.ObjectToCharSequence(_offsettime(adhan._todaytimes.Isha,(int)(mostCurrent._ishaseek.getValue()-mostCurrent._ishaseek.getMax()/2.0))));
mostCurrent._ishaalarm.SetBackgroundImageNew(mostCurrent._greenbuttonimage.getObject());
if (_selectedsalat==4) { 
_ishalist_itemclick((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("IshaAdhanNum"))),mostCurrent._alarmsettings.Get("IshaAdhanNum"));
_currentseektag = "IshaSeek";
 };
 };
 // index all views by tag and restore the seek bar positions
mostCurrent._seekbarsbytag.Initialize();
_sb = new SeekBarWrapper();
_cv = new ConcreteViewWrapper();
{
// Every view goes into the map by its tag, so views with the same tag overwrite one another and
// only the last one found stays.
BA.IterableList views = mostCurrent._activity.GetAllViewsRecursive();
final int viewCount = views.getSize();
for (int index = 0; index < viewCount; index++){
_cv.setObject((View)(views.Get(index)));
mostCurrent._seekbarsbytag.Put(_cv.getTag(),_cv.getObject());
// Seek bars found in the view tree get their saved minute values again, matched by tag.
if (_cv.getObjectOrNull() instanceof SeekBar) { 
_sb.setObject((SeekBar)(_cv.getObject()));
if (_sb.getTag().equals("FajrSeek")) { 
_sb.setValue((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("FajrMins"))));};
if (_sb.getTag().equals("ZuhrSeek")) { 
_sb.setValue((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("ZuhrMins"))));};
if (_sb.getTag().equals("AsrSeek")) { 
_sb.setValue((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("AsrMins"))));};
if (_sb.getTag().equals("MaghribSeek")) { 
_sb.setValue((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("MaghribMins"))));};
if (_sb.getTag().equals("IshaSeek")) { 
_sb.setValue((int)(BA.ObjectToNumber(mostCurrent._alarmsettings.Get("IshaMins"))));};
 };
 }
};
// When no time label is visible the title label is hidden. Otherwise _showlistview is queued with
// _selectedsalat, which must be 0 to 4, and it runs after this sub returns.
if (!mostCurrent._ishatime.getVisible() && !mostCurrent._maghribtime.getVisible() && !mostCurrent._asrtime.getVisible() && !mostCurrent._zuhrtime.getVisible() && !mostCurrent._fajrtime.getVisible()) { 
mostCurrent._alarmlist.setVisible(false);
 }else {
mostCurrent._alarmlist.setVisible(true);
Common.CallSubDelayed2(processBA,getObject(),"showListView",_selectedsalat);
 };
// Muted is read only once above, for the button state, and is then cleared for later playback.
main._muted = false;
return "";
}
/**
 * Returns true for volume up and down, so onKeyDown consumes them, and false for every other key.
 * For back, HandleKeyDelayed then finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Caps the counter at 1, so only the first volume press after create stops playback.
if (_keypresscount>1) { 
_keypresscount = 1;};
 // the first volume key press stops the adhan, later ones change the volume
switch (BA.switchObjectToInt(_keycode,KeyCodes.KEYCODE_VOLUME_UP,KeyCodes.KEYCODE_VOLUME_DOWN)) {
case 0: {
if (_keypresscount==0) { 
_mp.Stop();
_keypresscount++;
 }else {
// Volume goes up one step, clamped to the stream max: at 15 of 15 the value 16 is lowered to 15.
int _volume = Phone.GetVolume(Phone.STREAM_MUSIC)+1;
Phone.SetVolume(Phone.STREAM_MUSIC,_volume>Phone.GetMaxVolume(Phone.STREAM_MUSIC) ? Phone.GetMaxVolume(Phone.STREAM_MUSIC) : _volume,true);
 };
 break; }
case 1: {
if (_keypresscount==0) { 
_mp.Stop();
_keypresscount++;
 }else {
// Volume goes down one step and never below 0.
int _volume = Phone.GetVolume(Phone.STREAM_MUSIC)-1;
Phone.SetVolume(Phone.STREAM_MUSIC,_volume<0 ? 0 : _volume,true);
 };
 break; }
}
;
return _keycode==KeyCodes.KEYCODE_VOLUME_UP || _keycode==KeyCodes.KEYCODE_VOLUME_DOWN;
}
/**
 * Stops playback and copies the toggle, minute, file and number state into the map. It collects
 * today's times of the enabled alarms, resets the adhan service and schedules the earliest
 * upcoming alarm. It then shows a toast and saves WhichSalat and the map to the file.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
int _currentsalat = 0;
List _l = null;
String _msg = "";
NotificationWrapper _n = null;
_mp.Stop();
// Enabled values are stored as booleans here; after the file round trip they come back as text for
// the "false" check in create.
mostCurrent._alarmsettings.Put("FajrEnabled",mostCurrent._fajralarm.getChecked());
mostCurrent._alarmsettings.Put("ZuhrEnabled",mostCurrent._zuhralarm.getChecked());
mostCurrent._alarmsettings.Put("AsrEnabled",mostCurrent._asralarm.getChecked());
mostCurrent._alarmsettings.Put("MaghribEnabled",mostCurrent._maghribalarm.getChecked());
mostCurrent._alarmsettings.Put("IshaEnabled",mostCurrent._ishaalarm.getChecked());
// Raw seek values are stored, not offsets, so create can pass them straight to setValue.
mostCurrent._alarmsettings.Put("FajrMins",_fajrminutes);
mostCurrent._alarmsettings.Put("ZuhrMins",_zuhrminutes);
mostCurrent._alarmsettings.Put("AsrMins",_asrminutes);
mostCurrent._alarmsettings.Put("MaghribMins",_maghribminutes);
mostCurrent._alarmsettings.Put("IshaMins",_ishaminutes);
mostCurrent._alarmsettings.Put("FajrAdhan",_fajradhanfile);
mostCurrent._alarmsettings.Put("ZuhrAdhan",_zuhradhanfile);
mostCurrent._alarmsettings.Put("AsrAdhan",_asradhanfile);
mostCurrent._alarmsettings.Put("MaghribAdhan",_maghribadhanfile);
mostCurrent._alarmsettings.Put("IshaAdhan",_ishaadhanfile);
mostCurrent._alarmsettings.Put("FajrAdhanNum",_fajradhannumber);
mostCurrent._alarmsettings.Put("ZuhrAdhanNum",_zuhradhannumber);
mostCurrent._alarmsettings.Put("AsrAdhanNum",_asradhannumber);
mostCurrent._alarmsettings.Put("MaghribAdhanNum",_maghribadhannumber);
mostCurrent._alarmsettings.Put("IshaAdhanNum",_ishaadhannumber);
// The list holds epoch milliseconds for today's date at each enabled prayer's shown time.
_l = new List();
_l.Initialize();
// Stays -1 only when no toggle is checked, because each checked toggle sets or increments it; that
// decides whether an alarm is scheduled.
_currentsalat = -1;
if (mostCurrent._fajralarm.getChecked()) { 
_l.Add(_parsetimeofday(mostCurrent._fajrtime.getText()));
_currentsalat = 0;
 };
if (mostCurrent._zuhralarm.getChecked()) { 
_currentsalat++;
_l.Add(_parsetimeofday(mostCurrent._zuhrtime.getText()));};
if (mostCurrent._asralarm.getChecked()) { 
_currentsalat++;
_l.Add(_parsetimeofday(mostCurrent._asrtime.getText()));};
if (mostCurrent._maghribalarm.getChecked()) { 
_currentsalat++;
_l.Add(_parsetimeofday(mostCurrent._maghribtime.getText()));};
if (mostCurrent._ishaalarm.getChecked()) { 
_currentsalat++;
_l.Add(_parsetimeofday(mostCurrent._ishatime.getText()));};
// DestroyService is queued before the CreateService call below, so the service is reset even when
// no alarm is set.
Common.CallSubDelayed(processBA,adhan.getObject(),"DestroyService");
if (_currentsalat>-1) { 
// An alarm time already past today comes back as the earliest one and _nextoccurrence moves it to
// tomorrow. At 22:00 with alarms at 05:45 and 13:10, both are past, so 05:45 is picked and
// scheduled for 05:45 tomorrow.
_nextalarmtime = _earliestupcomingalarm(_l);
_schedulealarm(_nextoccurrence(DateTime.GetHour(_nextalarmtime),DateTime.GetMinute(_nextalarmtime)),"adhan");
_msg = "Next Alarm set at "+DateTime.Time(_nextalarmtime);
// The notification is built here, opens main when tapped, and is handed to the adhan service's
// CreateService to show.
_n = new NotificationWrapper();
_n.Initialize();
_n.setIcon("icon");
_n.SetInfoNew(processBA,BA.ObjectToCharSequence("Salat Calculator"),BA.ObjectToCharSequence(_msg),main.getObject());
Common.CallSubDelayed2(processBA,adhan.getObject(),"CreateService",_n);
 }else {
_msg = "No Alarms were set";
 };
Common.ToastMessageShow(BA.ObjectToCharSequence(_msg),true);
 // remember which salat the next alarm belongs to
if (_nextalarmtime==_parsetimeofday(mostCurrent._fajrtime.getText())) { 
_currentsalat = 0;};
if (_nextalarmtime==_parsetimeofday(mostCurrent._zuhrtime.getText())) { 
_currentsalat = 1;};
if (_nextalarmtime==_parsetimeofday(mostCurrent._asrtime.getText())) { 
_currentsalat = 2;};
if (_nextalarmtime==_parsetimeofday(mostCurrent._maghribtime.getText())) { 
_currentsalat = 3;};
if (_nextalarmtime==_parsetimeofday(mostCurrent._ishatime.getText())) { 
_currentsalat = 4;};
// WhichSalat becomes the index of the last time label equal to _nextalarmtime. When none matches,
// the count from above stays: Fajr and Asr enabled give 1, and a match on Asr makes it 2.
mostCurrent._alarmsettings.Put("WhichSalat",_currentsalat);
// The file is written last, after WhichSalat, so the next create reads a complete map.
File.WriteMap(File.getDirInternal(),"MAUK_SalatAlarms.txt",mostCurrent._alarmsettings);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Same saving and scheduling steps as _activity_pause, followed by finishing the activity.
 * Finishing brings onPause, which raises activity_pause and runs the same steps again.
 */
public static String  _saveandexit() throws Exception{
int _currentsalat = 0;
List _l = null;
String _msg = "";
NotificationWrapper _n = null;
_mp.Stop();
mostCurrent._alarmsettings.Put("FajrEnabled",mostCurrent._fajralarm.getChecked());
mostCurrent._alarmsettings.Put("ZuhrEnabled",mostCurrent._zuhralarm.getChecked());
mostCurrent._alarmsettings.Put("AsrEnabled",mostCurrent._asralarm.getChecked());
mostCurrent._alarmsettings.Put("MaghribEnabled",mostCurrent._maghribalarm.getChecked());
mostCurrent._alarmsettings.Put("IshaEnabled",mostCurrent._ishaalarm.getChecked());
mostCurrent._alarmsettings.Put("FajrMins",_fajrminutes);
mostCurrent._alarmsettings.Put("ZuhrMins",_zuhrminutes);
mostCurrent._alarmsettings.Put("AsrMins",_asrminutes);
mostCurrent._alarmsettings.Put("MaghribMins",_maghribminutes);
mostCurrent._alarmsettings.Put("IshaMins",_ishaminutes);
mostCurrent._alarmsettings.Put("FajrAdhan",_fajradhanfile);
mostCurrent._alarmsettings.Put("ZuhrAdhan",_zuhradhanfile);
mostCurrent._alarmsettings.Put("AsrAdhan",_asradhanfile);
mostCurrent._alarmsettings.Put("MaghribAdhan",_maghribadhanfile);
mostCurrent._alarmsettings.Put("IshaAdhan",_ishaadhanfile);
mostCurrent._alarmsettings.Put("FajrAdhanNum",_fajradhannumber);
mostCurrent._alarmsettings.Put("ZuhrAdhanNum",_zuhradhannumber);
mostCurrent._alarmsettings.Put("AsrAdhanNum",_asradhannumber);
mostCurrent._alarmsettings.Put("MaghribAdhanNum",_maghribadhannumber);
mostCurrent._alarmsettings.Put("IshaAdhanNum",_ishaadhannumber);
_l = new List();
_l.Initialize();
_currentsalat = -1;
if (mostCurrent._fajralarm.getChecked()) { 
_l.Add(_parsetimeofday(mostCurrent._fajrtime.getText()));
_currentsalat = 0;
 };
if (mostCurrent._zuhralarm.getChecked()) { 
_currentsalat++;
_l.Add(_parsetimeofday(mostCurrent._zuhrtime.getText()));};
if (mostCurrent._asralarm.getChecked()) { 
_currentsalat++;
_l.Add(_parsetimeofday(mostCurrent._asrtime.getText()));};
if (mostCurrent._maghribalarm.getChecked()) { 
_currentsalat++;
_l.Add(_parsetimeofday(mostCurrent._maghribtime.getText()));};
if (mostCurrent._ishaalarm.getChecked()) { 
_currentsalat++;
_l.Add(_parsetimeofday(mostCurrent._ishatime.getText()));};
Common.CallSubDelayed(processBA,adhan.getObject(),"DestroyService");
if (_currentsalat>-1) { 
_nextalarmtime = _earliestupcomingalarm(_l);
_schedulealarm(_nextoccurrence(DateTime.GetHour(_nextalarmtime),DateTime.GetMinute(_nextalarmtime)),"adhan");
_msg = "Next Alarm set at "+DateTime.Time(_nextalarmtime);
_n = new NotificationWrapper();
_n.Initialize();
_n.setIcon("icon");
_n.SetInfoNew(processBA,BA.ObjectToCharSequence("Salat Calculator"),BA.ObjectToCharSequence(_msg),main.getObject());
Common.CallSubDelayed2(processBA,adhan.getObject(),"CreateService",_n);
 }else {
_msg = "No Alarms were set";
 };
Common.ToastMessageShow(BA.ObjectToCharSequence(_msg),true);
if (_nextalarmtime==_parsetimeofday(mostCurrent._fajrtime.getText())) { 
_currentsalat = 0;};
if (_nextalarmtime==_parsetimeofday(mostCurrent._zuhrtime.getText())) { 
_currentsalat = 1;};
if (_nextalarmtime==_parsetimeofday(mostCurrent._asrtime.getText())) { 
_currentsalat = 2;};
if (_nextalarmtime==_parsetimeofday(mostCurrent._maghribtime.getText())) { 
_currentsalat = 3;};
if (_nextalarmtime==_parsetimeofday(mostCurrent._ishatime.getText())) { 
_currentsalat = 4;};
mostCurrent._alarmsettings.Put("WhichSalat",_currentsalat);
File.WriteMap(File.getDirInternal(),"MAUK_SalatAlarms.txt",mostCurrent._alarmsettings);
mostCurrent._activity.Finish();
return "";
}
/**
 * Adds nine text items whose values are positions 0 to 8. Labels count from 1 for the four adhans:
 * item 3 is "Adhan3" with value 2, and item 7 is "Tone2" with value 6. The "FajrAdhan" prefix is
 * used only when the list's string form equals "FajrList".
 */
public static String  _filladhanlist(customlistview _thelist) throws Exception{
String _prefix = "";
int _num = 0;
if (BA.ObjectToString(_thelist).equals("FajrList")) { 
_prefix = "FajrAdhan";}
else {
_prefix = "Adhan";};
 // items 1-4 are adhans, 5-9 are tones
for (_num = 1; _num <= 9; _num++) {
if (_num<5) { 
_thelist._addtextitem(_prefix+BA.NumberToString(_num),_num-1);
 }else {
_thelist._addtextitem("Tone"+BA.NumberToString(_num-5),_num-1);
 };
 }
return "";
}
/**
 * The result hours come from epoch milliseconds plus main._timezoneoffset, mod one day. For
 * example, with offset 0 and "05:30" parsed as 05:30 UTC, +15 minutes gives 20,700,000 mod
 * 86,400,000 ms, which is 5.75 h, so hour 5 and minute 45, giving "05:45".
 */
public static String  _offsettime(String _t,int _mins) throws Exception{
 // shifts an "HH:mm" time by the given number of minutes
if (_t.length()!=5) { 
// Any string that is not exactly five characters, such as "5:30", is treated as midnight.
_t = "00:00";};
long _parsed = DateTime.DateTimeParse(DateTime.Date(DateTime.getNow()),_t);
// The offset is in hours and may be fractional: 5.5 gives 19,800,000 ms.
long _offsetMillis = (long)(main._timezoneoffset*3600000L);
double _dayMillis = (_parsed+_mins*60000L+_offsetMillis)%86400000L;
int _hours = (int)(_dayMillis/3.6E06);
// Minutes come from the remainder within the hour, so a sum past midnight wraps. "23:50" at 00:00
// UTC plus 20 minutes is 87,000,000 ms, which becomes "00:10".
double _hourMillis = (_parsed+_mins*60000L+_offsetMillis)%3600000L;
return Common.NumberFormat(_hours,2,0)+":"+Common.NumberFormat((int)(_hourMillis/60000.0),2,0);
}
/**
 * Shows or hides the Asr group with the toggle. When on, it recomputes the offset text and time,
 * turns the button green, brings the list forward, sets the title and makes Asr the active seek
 * bar; when off, it turns the button red.
 */
public static String  _asralarm_checkedchange(boolean _checked) throws Exception{
mostCurrent._asrlabel.setVisible(_checked);
mostCurrent._asrseek.setVisible(_checked);
mostCurrent._asrtxt.setVisible(_checked);
mostCurrent._asrtime.setVisible(_checked);
mostCurrent._asrlist._asview().setVisible(_checked);
if (!mostCurrent._asralarm.getChecked()) { 
mostCurrent._asralarm.SetBackgroundImageNew(mostCurrent._redbuttonimage.getObject());
 }else {
mostCurrent._asrtxt.setText(BA.ObjectToCharSequence(Common.NumberFormat(mostCurrent._asrseek.getValue()-mostCurrent._asrseek.getMax()/2.0,2,0)));
mostCurrent._asrtime.setText(BA.ObjectToCharSequence(_offsettime(adhan._todaytimes.Asr,(int)(mostCurrent._asrseek.getValue()-mostCurrent._asrseek.getMax()/2.0))));
mostCurrent._asralarm.SetBackgroundImageNew(mostCurrent._greenbuttonimage.getObject());
mostCurrent._asrlist._asview().BringToFront();
mostCurrent._alarmlist.setText(BA.ObjectToCharSequence("Asr Alarms"));
_currentseektag = "AsrSeek";
 };
// The title label is hidden once all five time labels are hidden, and shown again as soon as any
// one is visible.
if (!mostCurrent._ishatime.getVisible() && !mostCurrent._maghribtime.getVisible() && !mostCurrent._asrtime.getVisible() && !mostCurrent._zuhrtime.getVisible() && !mostCurrent._fajrtime.getVisible()) { 
mostCurrent._alarmlist.setVisible(false);
 }else {
mostCurrent._alarmlist.setVisible(true);
 };
return "";
}
/**
 * Highlights the tapped item, builds its asset name, stores the name and position for saving, and
 * previews the sound unless the value is below 0.
 */
public static String  _asrlist_itemclick(int _position,Object _value) throws Exception{
String _alarmfile = "";
_highlightlistitem(mostCurrent._asrlist,_position);
// Positions 0-3 map to asset names built from the index; positions 4-8 to Tone0..Tone4.
// The index-built names are lowercase "adhan", while Fajr uses "FajrAdhan", and the assets
// directory lookup may be case sensitive.
if (_position<4) { 
_alarmfile = "adhan"+BA.NumberToString(_position)+".mp3";
 }else {
_alarmfile = "Tone"+BA.NumberToString(_position-4)+".mp3";
 };
_asradhanfile = _alarmfile;
_asradhannumber = _position;
// A value of -1 from create selects silently; list taps pass the item value, 0 to 8, and play the
// sound.
if (BA.ObjectToNumber(_value)>-1.0) { 
_playadhanfile(_alarmfile);
 };
return "";
}
/**
 * Refreshes the Asr offset text and alarm time from the bar, highlights the label, brings the Asr
 * list forward, stores the raw value for saving and makes Asr the active seek bar.
 */
public static String  _asrseek_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._asrtxt.setText(BA.ObjectToCharSequence(Common.NumberFormat(mostCurrent._asrseek.getValue()-mostCurrent._asrseek.getMax()/2.0,2,0)));
mostCurrent._asrtime.setText(BA.ObjectToCharSequence(_offsettime(adhan._todaytimes.Asr,(int)(mostCurrent._asrseek.getValue()-mostCurrent._asrseek.getMax()/2.0))));
_highlightlabel(mostCurrent._asrlabel);
// A second, reddish color animation on the label, started after the one begun by _highlightlabel.
mostCurrent._asrlabel.SetColorAnimated(500,Colors.ARGB(125,255,125,125),Colors.ARGB(25,25,0,0));
mostCurrent._asrlist._asview().BringToFront();
mostCurrent._alarmlist.setText(BA.ObjectToCharSequence("Asr Alarms"));
_asrminutes = _value;
_currentseektag = "AsrSeek";
return "";
}
/**
 * Moves the active seek bar, found through its tag, to the middle, which is an offset of zero:
 * with a max of 60 it becomes 30.
 */
public static String  _btnreset_click() throws Exception{
SeekBarWrapper _s = null;
_s = new SeekBarWrapper();
_s.setObject((SeekBar)(mostCurrent._seekbarsbytag.Get(_currentseektag)));
_s.setValue((int) (_s.getMax()/2.0));
Common.CallSubNew3(processBA,getObject(),BA.ObjectToString(_s),_s.getValue(),true);
return "";
}
/**
 * Moves all five seek bars to the middle value of the active bar, then raises each prayer's change
 * sub, so every label and stored minute value follows.
 */
public static String  _btnreset_longclick() throws Exception{
SeekBarWrapper _s = null;
_s = new SeekBarWrapper();
_s.setObject((SeekBar)(mostCurrent._seekbarsbytag.Get(_currentseektag)));
_s.setValue((int) (_s.getMax()/2.0));
mostCurrent._fajrseek.setValue(_s.getValue());
mostCurrent._zuhrseek.setValue(_s.getValue());
mostCurrent._asrseek.setValue(_s.getValue());
mostCurrent._maghribseek.setValue(_s.getValue());
mostCurrent._ishaseek.setValue(_s.getValue());
Common.CallSubNew3(processBA,getObject(),"FajrSeek_ValueChanged",_s.getValue(),true);
Common.CallSubNew3(processBA,getObject(),"ZuhrSeek_ValueChanged",_s.getValue(),true);
Common.CallSubNew3(processBA,getObject(),"AsrSeek_ValueChanged",_s.getValue(),true);
Common.CallSubNew3(processBA,getObject(),"MaghribSeek_ValueChanged",_s.getValue(),true);
Common.CallSubNew3(processBA,getObject(),"IshaSeek_ValueChanged",_s.getValue(),true);
return "";
}
/**
 * Logs the text of the first view inside the Fajr list panel at the given position.
 */
public static String  _clv1_itemclick(int _position,Object _value) throws Exception{
Common.LogImpl("17667714",mostCurrent._fajrlist._getpanel(_position).GetView(0).getText(),0);
return "";
}
/**
 * Same flow as the Asr toggle: visibility follows the toggle, and the on state recomputes the Fajr
 * offset text and time, turns the button green, brings the list forward and makes Fajr the active
 * seek bar.
 */
public static String  _fajralarm_checkedchange(boolean _checked) throws Exception{
mostCurrent._fajrseek.setVisible(_checked);
mostCurrent._fajrtxt.setVisible(_checked);
mostCurrent._fajrtime.setVisible(_checked);
mostCurrent._fajrlist._asview().setVisible(_checked);
mostCurrent._fajrlabel.setVisible(_checked);
if (!mostCurrent._fajralarm.getChecked()) { 
mostCurrent._fajralarm.SetBackgroundImageNew(mostCurrent._redbuttonimage.getObject());
 }else {
mostCurrent._fajrtxt.setText(BA.ObjectToCharSequence(Common.NumberFormat(mostCurrent._fajrseek.getValue()-mostCurrent._fajrseek.getMax()/2.0,2,0)));
mostCurrent._fajrtime.setText(BA.ObjectToCharSequence(_offsettime(adhan._todaytimes.Fajr,(int)(mostCurrent._fajrseek.getValue()-mostCurrent._fajrseek.getMax()/2.0))));
mostCurrent._fajralarm.SetBackgroundImageNew(mostCurrent._greenbuttonimage.getObject());
mostCurrent._fajrlist._asview().BringToFront();
mostCurrent._alarmlist.setText(BA.ObjectToCharSequence("Fajr Alarms"));
_currentseektag = "FajrSeek";
 };
if (!mostCurrent._ishatime.getVisible() && !mostCurrent._maghribtime.getVisible() && !mostCurrent._asrtime.getVisible() && !mostCurrent._zuhrtime.getVisible() && !mostCurrent._fajrtime.getVisible()) { 
mostCurrent._alarmlist.setVisible(false);
 }else {
mostCurrent._alarmlist.setVisible(true);
 };
return "";
}
/**
 * Fajr names its adhan assets with the "FajrAdhan" prefix: position 2 gives "FajrAdhan2.mp3" and
 * position 6 gives "Tone2.mp3".
 */
public static String  _fajrlist_itemclick(int _position,Object _value) throws Exception{
String _alarmfile = "";
_highlightlistitem(mostCurrent._fajrlist,_position);
if (_position<4) { 
_alarmfile = "FajrAdhan"+BA.NumberToString(_position)+".mp3";
 }else {
_alarmfile = "Tone"+BA.NumberToString(_position-4)+".mp3";
 };
_fajradhanfile = _alarmfile;
_fajradhannumber = _position;
if (BA.ObjectToNumber(_value)>-1.0) { 
_playadhanfile(_alarmfile);
 };
return "";
}
/**
 * Refreshes the Fajr offset text and time, highlights its label, brings its list forward, stores
 * the raw value and makes Fajr the active seek bar.
 */
public static String  _fajrseek_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._fajrtxt.setText(BA.ObjectToCharSequence(Common.NumberFormat(mostCurrent._fajrseek.getValue()-mostCurrent._fajrseek.getMax()/2.0,2,0)));
mostCurrent._fajrtime.setText(BA.ObjectToCharSequence(_offsettime(adhan._todaytimes.Fajr,(int)(mostCurrent._fajrseek.getValue()-mostCurrent._fajrseek.getMax()/2.0))));
_highlightlabel(mostCurrent._fajrlabel);
mostCurrent._fajrlist._asview().BringToFront();
mostCurrent._alarmlist.setText(BA.ObjectToCharSequence("Fajr Alarms"));
_fajrminutes = _value;
_currentseektag = "FajrSeek";
return "";
}
/**
 * Sorts the list ascending in place and returns the first time later than now. When all are past,
 * it returns the smallest one. The list must not be empty; callers invoke it only when at least
 * one alarm is enabled.
 */
public static long  _earliestupcomingalarm(List _alarmtimes) throws Exception{
long _nextalarm = 0L;
int _i = 0;
_alarmtimes.Sort(true);
 // first alarm still ahead today, otherwise the earliest one
final int size = _alarmtimes.getSize();
for (_i = 0; _i < size; _i++) {
_nextalarm = BA.ObjectToLongNumber(_alarmtimes.Get(_i));
if (_nextalarm>DateTime.getNow()) { 
return _nextalarm;
 };
 }
return BA.ObjectToLongNumber(_alarmtimes.Get(0));
}
/**
 * An empty string becomes midnight. The result is epoch milliseconds for today's date at that
 * time, so times parsed from the same label text on the same day compare equal.
 */
public static long  _parsetimeofday(String _time) throws Exception{
String _t = "";
if (_time.equals("")) { 
_t = "00:00";}
else {
_t = _time;};
return DateTime.DateTimeParse(DateTime.Date(DateTime.getNow()),_t);
}
/**
 * Creates fresh wrappers and images for this activity instance and resets the per-activity state;
 * it runs through the "globals" event before activity_create. _mp, _currentadhanfile,
 * _nextalarmtime and _repeattimer are not reset here.
 */
public static String  _globals() throws Exception{
_currentseektag = "";
mostCurrent._alarmsettings = new Map();
mostCurrent._stop = new ButtonWrapper();
mostCurrent._fajralarm = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._fajrseek = new SeekBarWrapper();
mostCurrent._asralarm = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._asrseek = new SeekBarWrapper();
mostCurrent._ishaalarm = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._ishaseek = new SeekBarWrapper();
mostCurrent._maghribalarm = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._maghribseek = new SeekBarWrapper();
mostCurrent._zuhralarm = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._zuhrseek = new SeekBarWrapper();
mostCurrent._fajrtxt = new EditTextWrapper();
mostCurrent._zuhrtxt = new EditTextWrapper();
mostCurrent._asrtxt = new EditTextWrapper();
mostCurrent._maghribtxt = new EditTextWrapper();
mostCurrent._ishatxt = new EditTextWrapper();
mostCurrent._fajrtime = new LabelWrapper();
mostCurrent._asrtime = new LabelWrapper();
mostCurrent._ishatime = new LabelWrapper();
mostCurrent._maghribtime = new LabelWrapper();
mostCurrent._zuhrtime = new LabelWrapper();
mostCurrent._fajrlist = new customlistview();
mostCurrent._zuhrlist = new customlistview();
mostCurrent._asrlist = new customlistview();
mostCurrent._maghriblist = new customlistview();
mostCurrent._ishalist = new customlistview();
mostCurrent._alarmlist = new LabelWrapper();
_fajrminutes = 0;
_zuhrminutes = 0;
_asrminutes = 0;
_maghribminutes = 0;
_ishaminutes = 0;
_fajradhanfile = "";
_zuhradhanfile = "";
_asradhanfile = "";
_maghribadhanfile = "";
_ishaadhanfile = "";
_fajradhannumber = 0;
_zuhradhannumber = 0;
_asradhannumber = 0;
_maghribadhannumber = 0;
_ishaadhannumber = 0;
_alarmchecked = false;
mostCurrent._greenbuttonimage = new CanvasWrapper.BitmapWrapper();
mostCurrent._redbuttonimage = new CanvasWrapper.BitmapWrapper();
mostCurrent._selectedalarmimage = new CanvasWrapper.BitmapWrapper();
mostCurrent._alarmimage = new CanvasWrapper.BitmapWrapper();
mostCurrent._daybackgroundimage = new CanvasWrapper.BitmapWrapper();
mostCurrent._sunshinebackgroundimage = new CanvasWrapper.BitmapWrapper();
_selectedsalat = 0;
mostCurrent._alarmsetup = new PanelWrapper();
mostCurrent._fajrlabel = new LabelWrapper();
mostCurrent._zuhrlabel = new LabelWrapper();
mostCurrent._asrlabel = new LabelWrapper();
mostCurrent._maghriblabel = new LabelWrapper();
mostCurrent._ishalabel = new LabelWrapper();
mostCurrent._seekbarsbytag = new Map();
mostCurrent._btnreset = new ButtonWrapper();
_keypresscount = 0;
mostCurrent._pnldown = new PanelWrapper();
mostCurrent._pnlup = new PanelWrapper();
return "";
}
/**
 * Same as the other toggles, except that turning Isha off also sends its list behind the other
 * views.
 */
public static String  _ishaalarm_checkedchange(boolean _checked) throws Exception{
mostCurrent._ishalabel.setVisible(_checked);
mostCurrent._ishaseek.setVisible(_checked);
mostCurrent._ishatxt.setVisible(_checked);
mostCurrent._ishatime.setVisible(_checked);
mostCurrent._ishalist._asview().setVisible(_checked);
if (!mostCurrent._ishaalarm.getChecked()) { 
mostCurrent._ishalist._asview().SendToBack();
mostCurrent._ishaalarm.SetBackgroundImageNew(mostCurrent._redbuttonimage.getObject());
 }else {
mostCurrent._ishatxt.setText(BA.ObjectToCharSequence(Common.NumberFormat(mostCurrent._ishaseek.getValue()-mostCurrent._ishaseek.getMax()/2.0,2,0)));
mostCurrent._ishatime.setText(BA.ObjectToCharSequence(_offsettime(adhan._todaytimes.Isha,(int)(mostCurrent._ishaseek.getValue()-mostCurrent._ishaseek.getMax()/2.0))));
mostCurrent._ishaalarm.SetBackgroundImageNew(mostCurrent._greenbuttonimage.getObject());
mostCurrent._ishalist._asview().BringToFront();
mostCurrent._alarmlist.setText(BA.ObjectToCharSequence("Isha Alarms"));
_currentseektag = "IshaSeek";
 };
if (!mostCurrent._ishatime.getVisible() && !mostCurrent._maghribtime.getVisible() && !mostCurrent._asrtime.getVisible() && !mostCurrent._zuhrtime.getVisible() && !mostCurrent._fajrtime.getVisible()) { 
mostCurrent._alarmlist.setVisible(false);
 }else {
mostCurrent._alarmlist.setVisible(true);
 };
return "";
}
/**
 * Highlights the item, builds the "adhan" or "Tone" asset name from the position, stores the name
 * and number for saving, and plays it unless the value is below 0.
 */
public static String  _ishalist_itemclick(int _position,Object _value) throws Exception{
String _alarmfile = "";
_highlightlistitem(mostCurrent._ishalist,_position);
if (_position<4) { 
_alarmfile = "adhan"+BA.NumberToString(_position)+".mp3";
 }else {
_alarmfile = "Tone"+BA.NumberToString(_position-4)+".mp3";
 };
_ishaadhanfile = _alarmfile;
_ishaadhannumber = _position;
if (BA.ObjectToNumber(_value)>-1.0) { 
_playadhanfile(_alarmfile);
 };
return "";
}
/**
 * Highlights the Isha label first, then refreshes its offset text and time, brings its list
 * forward, stores the raw value and sets the Isha tag.
 */
public static String  _ishaseek_valuechanged(int _value,boolean _userchanged) throws Exception{
_highlightlabel(mostCurrent._ishalabel);
mostCurrent._ishatxt.setText(BA.ObjectToCharSequence(Common.NumberFormat(mostCurrent._ishaseek.getValue()-mostCurrent._ishaseek.getMax()/2.0,2,0)));
mostCurrent._ishatime.setText(BA.ObjectToCharSequence(_offsettime(adhan._todaytimes.Isha,(int)(mostCurrent._ishaseek.getValue()-mostCurrent._ishaseek.getMax()/2.0))));
mostCurrent._ishalist._asview().BringToFront();
mostCurrent._alarmlist.setText(BA.ObjectToCharSequence("Isha Alarms"));
_ishaminutes = _value;
_currentseektag = "IshaSeek";
return "";
}
/**
 * Same as the other toggles; the on state also sets the Maghrib list visible a second time before
 * bringing it forward.
 */
public static String  _maghribalarm_checkedchange(boolean _checked) throws Exception{
mostCurrent._maghriblabel.setVisible(_checked);
mostCurrent._maghribseek.setVisible(_checked);
mostCurrent._maghribtxt.setVisible(_checked);
mostCurrent._maghribtime.setVisible(_checked);
mostCurrent._maghriblist._asview().setVisible(_checked);
if (!mostCurrent._maghribalarm.getChecked()) { 
mostCurrent._maghribalarm.SetBackgroundImageNew(mostCurrent._redbuttonimage.getObject());
 }else {
mostCurrent._maghribtxt.setText(BA.ObjectToCharSequence(Common.NumberFormat(mostCurrent._maghribseek.getValue()-mostCurrent._maghribseek.getMax()/2.0,2,0)));
mostCurrent._maghribtime.setText(BA.ObjectToCharSequence(_offsettime(adhan._todaytimes.Maghrib,(int)(mostCurrent._maghribseek.getValue()-mostCurrent._maghribseek.getMax()/2.0))));
mostCurrent._maghriblist._asview().setVisible(true);
mostCurrent._maghribalarm.SetBackgroundImageNew(mostCurrent._greenbuttonimage.getObject());
mostCurrent._maghriblist._asview().BringToFront();
mostCurrent._alarmlist.setText(BA.ObjectToCharSequence("Maghrib Alarms"));
_currentseektag = "MaghribSeek";
 };
if (!mostCurrent._ishatime.getVisible() && !mostCurrent._maghribtime.getVisible() && !mostCurrent._asrtime.getVisible() && !mostCurrent._zuhrtime.getVisible() && !mostCurrent._fajrtime.getVisible()) { 
mostCurrent._alarmlist.setVisible(false);
 }else {
mostCurrent._alarmlist.setVisible(true);
 };
return "";
}
/**
 * Highlights the Maghrib item, picks the asset name from the position, stores the name and number,
 * and plays it unless the value is below 0.
 */
public static String  _maghriblist_itemclick(int _position,Object _value) throws Exception{
String _alarmfile = "";
_highlightlistitem(mostCurrent._maghriblist,_position);
if (_position<4) { 
_alarmfile = "adhan"+BA.NumberToString(_position)+".mp3";
 }else {
_alarmfile = "Tone"+BA.NumberToString(_position-4)+".mp3";
 };
_maghribadhanfile = _alarmfile;
_maghribadhannumber = _position;
if (BA.ObjectToNumber(_value)>-1.0) { 
_playadhanfile(_alarmfile);
 };
return "";
}
/**
 * Highlights the Maghrib label, refreshes the offset text and time, brings the list forward,
 * stores the raw value and sets the Maghrib tag.
 */
public static String  _maghribseek_valuechanged(int _value,boolean _userchanged) throws Exception{
_highlightlabel(mostCurrent._maghriblabel);
mostCurrent._maghribtxt.setText(BA.ObjectToCharSequence(Common.NumberFormat(mostCurrent._maghribseek.getValue()-mostCurrent._maghribseek.getMax()/2.0,2,0)));
mostCurrent._maghribtime.setText(BA.ObjectToCharSequence(_offsettime(adhan._todaytimes.Maghrib,(int)(mostCurrent._maghribseek.getValue()-mostCurrent._maghribseek.getMax()/2.0))));
mostCurrent._maghriblist._asview().BringToFront();
mostCurrent._alarmlist.setText(BA.ObjectToCharSequence("Maghrib Alarms"));
_maghribminutes = _value;
_currentseektag = "MaghribSeek";
return "";
}
/**
 * Builds today's date at the given hour and minute with seconds zero, and moves it one day ahead
 * when that moment is already past. At 14:00, 13:10 becomes tomorrow and 14:30 stays today; at
 * 14:00:20, 14:00 becomes tomorrow. It needs mostCurrent, which onPause still holds while
 * activity_pause runs.
 */
public static long  _nextoccurrence(int _thehour,int _theminute) throws Exception{
long _next = 0L;
dateutils._period _p = null;
long _now = DateTime.getNow();
_next = dateutils._setdateandtime(mostCurrent.activityBA,DateTime.GetYear(_now),DateTime.GetMonth(_now),DateTime.GetDayOfMonth(_now),_thehour,_theminute,0);
if (_next<DateTime.getNow()) { 
 // already past today, move to tomorrow
_p = new dateutils._period();
_p.Days = 1;
_next = dateutils._addperiod(mostCurrent.activityBA,_next,_p);
 };
return _next;
}
/**
 * Acts as a toggle as well as a switch. When playing, it stops. When idle, it loads the current
 * file and plays it unless muted. A different file then replaces it, stopping and playing the new
 * one. A second tap on the same item while it plays only stops it.
 */
public static String  _playadhanfile(String _f) throws Exception{
if (_mp.IsPlaying()) { 
_mp.Stop();}
else {
_mp.Load(File.getDirAssets(),_currentadhanfile);
if (!main._muted) { 
_mp.Play();};
 };
if (!_f.equals(_currentadhanfile)) { 
_currentadhanfile = _f;
_mp.Stop();
_mp.Load(File.getDirAssets(),_currentadhanfile);
if (!main._muted) { 
_mp.Play();};
 };
return "";
}
/**
 * Touch down lowers the active seek bar once at once, then repeats every 250 ms through timer2;
 * only ACTION_UP disables the timer, and other actions do nothing.
 */
public static String  _pnldown_touch(int _action,float _x,float _y) throws Exception{
switch (BA.switchObjectToInt(_action,ActivityWrapper.ACTION_DOWN,ActivityWrapper.ACTION_UP,ActivityWrapper.ACTION_MOVE)) {
case 0: {
_timer2_tick();	//decrement on touch down
_repeattimer.Initialize(processBA,"timer2",250L);
_repeattimer.setEnabled(true);
 break; }
case 1: {
_repeattimer.setEnabled(false);
 break; }
default:
 break;
}
;
return "";
}
/**
 * Touch down raises the active seek bar once at once, then repeats every 250 ms through timer1;
 * only ACTION_UP disables the timer.
 */
public static String  _pnlup_touch(int _action,float _x,float _y) throws Exception{
switch (BA.switchObjectToInt(_action,ActivityWrapper.ACTION_DOWN,ActivityWrapper.ACTION_UP,ActivityWrapper.ACTION_MOVE)) {
case 0: {
_timer1_tick();	//increment on touch down
_repeattimer.Initialize(processBA,"timer1",250L);
_repeattimer.setEnabled(true);
 break; }
case 1: {
_repeattimer.setEnabled(false);
 break; }
default:
 break;
}
;
return "";
}
/**
 * Process-wide objects that outlive activity instances; it is reached through main's
 * initializeProcessGlobals before the first activity_create.
 */
public static String  _process_globals() throws Exception{
_mp = new MediaPlayerWrapper();
_currentadhanfile = "";
_nextalarmtime = 0L;
_repeattimer = new Timer();
return "";
}
/**
 * Starts the named service at the next occurrence of the hour and minute of _time. Below API 23 it
 * uses StartServiceAtExact with wake-up; from API 23 on it uses an explicit service PendingIntent
 * with setExactAndAllowWhileIdle. A time already past today is moved to tomorrow again here.
 */
public static String  _schedulealarm(long _time,String _service) throws Exception{
if (Phone.getSdkVersion()<Build.VERSION_CODES.M) { 
Common.StartServiceAtExact(processBA,_service,_nextoccurrence(DateTime.GetHour(_time),DateTime.GetMinute(_time)),true);
 }else {
 // newer devices: schedule through AlarmManager.setExactAndAllowWhileIdle
IntentWrapper _in = new IntentWrapper();
_in.Initialize("","");
// "/." names the component relative to the package: "adhan" becomes the package name followed by
// "/.adhan".
_in.SetComponent(B4AApplication.getPackageName()+"/."+_service.toLowerCase());
JavaObject _intentObject = new JavaObject();
_intentObject.setObject(_in.getObject());
// Clears the action set by Initialize, so the intent carries only its component.
_intentObject.RunMethod("setAction",new Object[]{Common.Null});
JavaObject _context = new JavaObject();
_context.InitializeContext(processBA);
JavaObject _alarmManager = new JavaObject();
// "alarm" is the value of Context.ALARM_SERVICE, so this returns the AlarmManager.
_alarmManager.setObject(_context.RunMethod("getSystemService",new Object[]{"alarm"}));
JavaObject _pendingIntent = new JavaObject();
// Request code 1 is fixed, so each new alarm replaces the previous pending intent.
_pendingIntent.setObject(_pendingIntent.InitializeStatic("android.app.PendingIntent").RunMethod("getService",new Object[]{_context.getObject(),1,_in.getObject(),PendingIntent.FLAG_UPDATE_CURRENT}));
Object[] _args = new Object[3];
// A wall-clock time from _nextoccurrence that wakes the device.
_args[0] = AlarmManager.RTC_WAKEUP;
_args[1] = _nextoccurrence(DateTime.GetHour(_time),DateTime.GetMinute(_time));
_args[2] = _pendingIntent.getObject();
_alarmManager.RunMethod("setExactAndAllowWhileIdle",_args);
 };
return "";
}
/**
 * Sets all five labels to a fully transparent grey, then animates only the given one over 500 ms
 * from a faint grey to a brighter white.
 */
public static String  _highlightlabel(LabelWrapper _l) throws Exception{
mostCurrent._fajrlabel.setColor(Colors.ARGB(0,200,200,200));
mostCurrent._zuhrlabel.setColor(Colors.ARGB(0,200,200,200));
mostCurrent._asrlabel.setColor(Colors.ARGB(0,200,200,200));
mostCurrent._maghriblabel.setColor(Colors.ARGB(0,200,200,200));
mostCurrent._ishalabel.setColor(Colors.ARGB(0,200,200,200));
_l.SetColorAnimated(500,Colors.ARGB(50,200,200,200),Colors.ARGB(150,255,255,255));
return "";
}
/**
 * Gives every panel of the list the plain alarm image on a transparent color, then gives the
 * selected image to the one at index. Index must lie from 0 to size minus 1.
 */
public static String  _highlightlistitem(customlistview _thelist,int _index) throws Exception{
int _i = 0;
PanelWrapper _p = null;
_p = new PanelWrapper();
final int limit = _thelist._getsize()-1;
for (_i = 0; _i <= limit; _i++) {
_p.setObject((ViewGroup)(_thelist._getpanel(_i).getObject()));
_p.setColor(Colors.Transparent);
_p.SetBackgroundImageNew(mostCurrent._alarmimage.getObject());
 }
_p.setObject((ViewGroup)(_thelist._getpanel(_index).getObject()));
_p.SetBackgroundImageNew(mostCurrent._selectedalarmimage.getObject());
return "";
}
/**
 * Shows the list for prayer index 0 to 4 and makes it the active seek bar; any other index fails
 * on the title array. It is reached from create through CallSubDelayed2.
 */
public static String  _showlistview(int _i) throws Exception{
String[] _titles = null;
SeekBarWrapper _sb = null;
_titles = new String[]{"Fajr Alarms","Zuhr Alarms","Asr Alarms","Maghrib Alarms","Isha Alarms"};
_sb = new SeekBarWrapper();
// Focus goes to the bar named by the tag as it was before this call, and the tag is changed after.
_sb.setObject((SeekBar)(mostCurrent._seekbarsbytag.Get(_currentseektag)));
_sb.RequestFocus();
mostCurrent._alarmlist.setText(BA.ObjectToCharSequence(_titles[_i]));
if (_i==0) { 
mostCurrent._fajrlist._asview().BringToFront();mostCurrent._fajrlist._asview().RequestFocus();_currentseektag = "FajrSeek";};
if (_i==1) { 
mostCurrent._zuhrlist._asview().BringToFront();mostCurrent._zuhrlist._asview().RequestFocus();_currentseektag = "ZuhrSeek";};
if (_i==2) { 
mostCurrent._asrlist._asview().BringToFront();mostCurrent._asrlist._asview().RequestFocus();_currentseektag = "AsrSeek";};
if (_i==3) { 
mostCurrent._maghriblist._asview().BringToFront();mostCurrent._maghriblist._asview().RequestFocus();_currentseektag = "MaghribSeek";};
if (_i==4) { 
mostCurrent._ishalist._asview().BringToFront();mostCurrent._ishalist._asview().RequestFocus();_currentseektag = "IshaSeek";};
return "";
}
/**
 * The button label is the state. "Mute" turns it into a red "Exit" and pauses any playback. "Exit"
 * stops playback, restores "Mute" and finishes, which brings the pause save. main._muted is not
 * touched here.
 */
public static String  _stop_click() throws Exception{
if (mostCurrent._stop.getText().equals("Exit")) { 
_mp.Stop();
mostCurrent._stop.setColor(Colors.Blue);
mostCurrent._stop.setText(BA.ObjectToCharSequence("Mute"));
mostCurrent._activity.Finish();
 }else {
mostCurrent._stop.setText(BA.ObjectToCharSequence("Exit"));
mostCurrent._stop.setColor(Colors.Red);
if (_mp.IsPlaying()) { 
_mp.Pause();};
 };
return "";
}
/**
 * Runs on touch down of the up panel and every 250 ms while it is held; each tick moves the active
 * bar up by one, no higher than max.
 */
public static String  _timer1_tick() throws Exception{
SeekBarWrapper _s = null;
 // increase the value of the active seek bar
_s = new SeekBarWrapper();
_s.setObject((SeekBar)(mostCurrent._seekbarsbytag.Get(_currentseektag)));
_s.setValue(_s.getValue()+1);
if (_s.getValue()>_s.getMax()) { 
_s.setValue(_s.getMax());};
Common.CallSubNew3(processBA,getObject(),BA.ObjectToString(_s),_s.getValue(),true);
return "";
}
/**
 * Runs on touch down of the down panel and every 250 ms while it is held; each tick moves the
 * active bar down by one.
 */
public static String  _timer2_tick() throws Exception{
SeekBarWrapper _s = null;
 // decrease the value of the active seek bar
_s = new SeekBarWrapper();
_s.setObject((SeekBar)(mostCurrent._seekbarsbytag.Get(_currentseektag)));
if (_s.getValue()<0) { 
_s.setValue(0);};
_s.setValue(_s.getValue()-1);
Common.CallSubNew3(processBA,getObject(),BA.ObjectToString(_s),_s.getValue(),true);
return "";
}
/**
 * Same toggle flow for Zuhr: visibility follows the toggle, and the on state recomputes the offset
 * text and time, turns the button green, brings the list forward and sets the Zuhr tag.
 */
public static String  _zuhralarm_checkedchange(boolean _checked) throws Exception{
mostCurrent._zuhrlabel.setVisible(_checked);
mostCurrent._zuhrseek.setVisible(_checked);
mostCurrent._zuhrtxt.setVisible(_checked);
mostCurrent._zuhrtime.setVisible(_checked);
mostCurrent._zuhrlist._asview().setVisible(_checked);
if (!mostCurrent._zuhralarm.getChecked()) { 
mostCurrent._zuhralarm.SetBackgroundImageNew(mostCurrent._redbuttonimage.getObject());
 }else {
mostCurrent._zuhrtxt.setText(BA.ObjectToCharSequence(Common.NumberFormat(mostCurrent._zuhrseek.getValue()-mostCurrent._zuhrseek.getMax()/2.0,2,0)));
mostCurrent._zuhrtime.setText(BA.ObjectToCharSequence(_offsettime(adhan._todaytimes.Zuhr,(int)(mostCurrent._zuhrseek.getValue()-mostCurrent._zuhrseek.getMax()/2.0))));
mostCurrent._zuhralarm.SetBackgroundImageNew(mostCurrent._greenbuttonimage.getObject());
mostCurrent._zuhrlist._asview().BringToFront();
mostCurrent._alarmlist.setText(BA.ObjectToCharSequence("Zuhr Alarms"));
_currentseektag = "ZuhrSeek";
 };
if (!mostCurrent._ishatime.getVisible() && !mostCurrent._maghribtime.getVisible() && !mostCurrent._asrtime.getVisible() && !mostCurrent._zuhrtime.getVisible() && !mostCurrent._fajrtime.getVisible()) { 
mostCurrent._alarmlist.setVisible(false);
 }else {
mostCurrent._alarmlist.setVisible(true);
 };
return "";
}
/**
 * Highlights the Zuhr item, picks the asset name from the position, stores the name and number,
 * and plays it unless the value is below 0.
 */
public static String  _zuhrlist_itemclick(int _position,Object _value) throws Exception{
String _alarmfile = "";
_highlightlistitem(mostCurrent._zuhrlist,_position);
if (_position<4) { 
_alarmfile = "adhan"+BA.NumberToString(_position)+".mp3";
 }else {
_alarmfile = "Tone"+BA.NumberToString(_position-4)+".mp3";
 };
_zuhradhanfile = _alarmfile;
_zuhradhannumber = _position;
if (BA.ObjectToNumber(_value)>-1.0) { 
_playadhanfile(_alarmfile);
 };
return "";
}
/**
 * Refreshes the Zuhr offset text and time, starts a label animation and then _highlightlabel's own
 * one, brings the list forward, stores the raw value and sets the Zuhr tag.
 */
public static String  _zuhrseek_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._zuhrtxt.setText(BA.ObjectToCharSequence(Common.NumberFormat(mostCurrent._zuhrseek.getValue()-mostCurrent._zuhrseek.getMax()/2.0,2,0)));
mostCurrent._zuhrtime.setText(BA.ObjectToCharSequence(_offsettime(adhan._todaytimes.Zuhr,(int)(mostCurrent._zuhrseek.getValue()-mostCurrent._zuhrseek.getMax()/2.0))));
mostCurrent._zuhrlabel.SetColorAnimated(500,Colors.ARGB(50,200,200,200),Colors.ARGB(150,255,255,255));
_highlightlabel(mostCurrent._zuhrlabel);
mostCurrent._zuhrlist._asview().BringToFront();
mostCurrent._alarmlist.setText(BA.ObjectToCharSequence("Zuhr Alarms"));
_zuhrminutes = _value;
_currentseektag = "ZuhrSeek";
return "";
}

    /**
     * Posted from onResume; it raises the resume event only if the same instance is still current
     * when the handler runs. The weak reference keeps a finished instance from being held by the
     * queued message.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            mediaplayer current = mediaplayer.mostCurrent;
            if (current != null && current == activity.get()) {
                mediaplayer.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (mediaplayer) Resume **");
                if (current == mediaplayer.mostCurrent) {
                    mediaplayer.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * runDirectly raises activity_keypress. A false result finishes the activity for back and
     * leaves other keys unhandled, so onKeyDown passes them to super; a null or true result counts
     * as handled. Volume keys return true and are consumed.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) mediaplayer.processBA.raiseEvent2(mediaplayer.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mediaplayer.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Raises "<eventName>_click" with the item title as sender and always reports the click
     * handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            mediaplayer.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the layout has a nonzero width. It then pins the layout params to the
     * measured size and calls afterFirstLayout, and the static flag makes that happen once per
     * onCreate.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!mediaplayer.afterFirstLayout && mediaplayer.mostCurrent != null) {
                if (mediaplayer.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Fixing the measured height and width in the params keeps the layout at this
                    // size after views are loaded into it.
                    mediaplayer.mostCurrent.layout.getLayoutParams().height = mediaplayer.mostCurrent.layout.getHeight();
                    mediaplayer.mostCurrent.layout.getLayoutParams().width = mediaplayer.mostCurrent.layout.getWidth();
                    mediaplayer.afterFirstLayout = true;
                    mediaplayer.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
