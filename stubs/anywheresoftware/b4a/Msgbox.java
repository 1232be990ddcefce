// Stand-in for B4A's runtime library (Msgbox): written for this project from its callers.
package anywheresoftware.b4a;

/** The app shows no modal dialogs, so there is never one open to close. */
public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean closing) {
        // Only records the flag here; B4A's also closes open dialogs.
        isDismissing = closing;
    }
}
