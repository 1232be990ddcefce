// Stand-in for B4A's runtime library (PanelWrapper): written for this project from its callers.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    /** The child view at index, read as a label. */
    public LabelWrapper GetView(int index) {
        LabelWrapper l = new LabelWrapper();
        // Non-TextView children throw here; B4A's returns any view.
        l.setObject((android.widget.TextView) getObject().getChildAt(index));
        return l;
    }

    /** Also raises eventName_touch(Action, X, Y) when the module has that sub. */
    @Override
    public void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        if (ba.subExists(eventName + "_touch"))
            getObject().setOnTouchListener((v, e) -> {
                ba.raiseEvent(v, eventName + "_touch", e.getActionMasked(), e.getX(), e.getY());
                return true;
            });
    }
}
