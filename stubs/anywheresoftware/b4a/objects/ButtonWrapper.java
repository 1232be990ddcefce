// Stand-in for B4A's runtime library (ButtonWrapper): written for this project from its callers.
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends LabelWrapper {
}
