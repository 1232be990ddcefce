// Stand-in for B4A's runtime library (CompoundButtonWrapper): written for this project from its callers.
package anywheresoftware.b4a.objects;

import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper extends ViewWrapper<CompoundButton> {
    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    /** Also raises eventName_checkedchange(Checked). */
    @Override
    public void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        getObject().setOnCheckedChangeListener((v, checked) -> ba.raiseEvent(v, eventName + "_checkedchange", checked));
    }

    public static class ToggleButtonWrapper extends CompoundButtonWrapper {
    }
}
