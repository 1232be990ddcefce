// Stand-in for B4A's runtime library (B4AActivity): written for this project from its callers.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
