// Stand-in for B4A's runtime library (IntentWrapper): written for this project from its callers.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

public class IntentWrapper {
    private Intent intent;

    public void setObject(Intent intent) {
        this.intent = intent;
    }

    public Intent getObject() {
        return intent;
    }

    public void Initialize(String action, String uri) {
        intent = new Intent(action.length() == 0 ? null : action, uri.length() == 0 ? null : Uri.parse(uri));
    }

    /** "package/.Class" or "package/package.Class". */
    public void SetComponent(String component) {
        intent.setComponent(ComponentName.unflattenFromString(component));
    }
}
