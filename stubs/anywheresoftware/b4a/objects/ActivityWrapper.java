// Stand-in for B4A's runtime library (ActivityWrapper): written for this project from its callers.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import b4a.example3.customlistview;

/** The activity's own BALayout, into which layouts are loaded. */
@SuppressWarnings("deprecation")
public class ActivityWrapper extends ViewWrapper<BALayout> {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    /** The debugger shell is never used. */
    public void reinitializeForShell(BA ba, String eventName) {
    }

    /**
     * Inflates res/layout/NAME and adds it to the activity. Each view with an id is bound to the
     * module's field of that name (a customlistview builds itself in its placeholder), gets its
     * events wired to the module's subs, and is handed to the layout's designer script.
     */
    @SuppressWarnings("unchecked")
    public void LoadLayout(String layout, BA ba) throws Exception {
        String name = layout.toLowerCase(BA.cul);
        View root = LayoutInflater.from(ba.context).inflate(
                ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName()), null);
        getObject().addView(root, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (View v : allViews(root)) {
            if (v.getId() == View.NO_ID)
                continue;
            String viewName = v.getResources().getResourceEntryName(v.getId());
            Field f;
            try {
                f = ba.activity.getClass().getField("_" + viewName);
            } catch (NoSuchFieldException e) {
                f = null;
            }
            ViewWrapper<View> vw;
            if (f != null && f.getType() == customlistview.class) {
                customlistview clv = new customlistview();
                clv._initialize(ba, ba.activity.getClass(), viewName);
                vw = clv._designercreateview(v);
                f.set(ba.activity, clv);
            } else {
                vw = f == null ? null : (ViewWrapper<View>) f.get(ba.activity);
                if (vw == null)
                    vw = (ViewWrapper<View>) (f == null ? new ConcreteViewWrapper() : f.getType().getDeclaredConstructor().newInstance());
                vw.setObject(v);
                vw.innerInitialize(ba, viewName);
                if (f != null)
                    f.set(ba.activity, vw);
            }
            views.put(viewName, new LayoutBuilder.ViewWrapperAndAnchor(vw));
        }
        Class.forName(ba.context.getPackageName() + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, getObject().getWidth(), getObject().getHeight(), Common.Density);
    }

    private static ArrayList<View> allViews(View v) {
        ArrayList<View> list = new ArrayList<>();
        list.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                list.addAll(allViews(((ViewGroup) v).getChildAt(i)));
        return list;
    }

    /** Every view below the activity, parents before their children. */
    public BA.IterableList GetAllViewsRecursive() {
        final ArrayList<View> list = allViews(getObject());
        list.remove(0);
        return new BA.IterableList() {
            public int getSize() { return list.size(); }
            public Object Get(int index) { return list.get(index); }
        };
    }

    public void Finish() {
        ba.activity.finish();
    }
}
