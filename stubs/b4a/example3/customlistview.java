// Stand-in for the B4X xCustomListView library class: written for this project from its callers.
package b4a.example3;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.util.ArrayList;

/**
 * A scrolling list of text items built in the layout's placeholder view; tapping an item raises
 * eventName_ItemClick(Index, Value).
 */
@SuppressWarnings("deprecation")
public class customlistview {
    private BA ba;
    private String eventName;
    private ConcreteViewWrapper base;
    private LinearLayout items;
    private final ArrayList<Object> values = new ArrayList<>();

    /**
     * The callback argument is ignored in this stub, which raises eventName_ItemClick through ba,
     * whereas xCustomListView keeps the callback object and raises its events on that object.
     */
    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        return "";
    }

    /** Fills the placeholder with the scrolling list and returns the placeholder. */
    public ConcreteViewWrapper _designercreateview(View placeholder) {
        base = new ConcreteViewWrapper();
        base.setObject(placeholder);
        ScrollView sv = new ScrollView(placeholder.getContext());
        items = new LinearLayout(placeholder.getContext());
        items.setOrientation(LinearLayout.VERTICAL);
        sv.addView(items);
        ((ViewGroup) placeholder).addView(sv, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
        return base;
    }

    public String _addtextitem(Object text, Object value) {
        final int index = values.size();
        BALayout item = new BALayout(items.getContext());
        TextView label = new TextView(items.getContext());
        label.setText(BA.ObjectToCharSequence(text));
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setTextColor(0xFF000000);
        label.setPadding((int) (8 * Common.Density), 0, 0, 0);
        item.addView(label, new AbsoluteLayout.LayoutParams(-1, -1, 0, 0));
        item.setOnClickListener(v -> ba.raiseEvent(v, eventName + "_itemclick", index, values.get(index)));
        items.addView(item, new LinearLayout.LayoutParams(-1, (int) (40 * Common.Density)));
        values.add(value);
        return "";
    }

    public PanelWrapper _getpanel(int index) {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) items.getChildAt(index));
        return p;
    }

    public int _getsize() {
        return values.size();
    }

    public ConcreteViewWrapper _asview() {
        return base;
    }
}
