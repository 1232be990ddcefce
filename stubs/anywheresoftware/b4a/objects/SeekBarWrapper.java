// Stand-in for B4A's runtime library (SeekBarWrapper): written for this project from its callers.
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
    public int getMax() { return getObject().getMax(); }
    public int getValue() { return getObject().getProgress(); }

    public void setValue(int value) {
        getObject().setProgress(value);
    }

    /** Also raises eventName_valuechanged(Value, UserChanged), whether the user or the code moved it. */
    @Override
    public void innerInitialize(final BA ba, final String eventName) {
        super.innerInitialize(ba, eventName);
        getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                ba.raiseEvent(sb, eventName + "_valuechanged", progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar sb) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar sb) {
            }
        });
    }
}
