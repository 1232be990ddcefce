// Stand-in for B4A's runtime library (EditTextWrapper): written for this project from its callers.
package anywheresoftware.b4a.objects;

public class EditTextWrapper extends LabelWrapper {
}
