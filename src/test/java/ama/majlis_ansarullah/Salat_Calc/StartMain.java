/*
 * Runs main in Robolectric at the host's real time and shows what a user would see. It walks the
 * window's views, printing the text of each visible one, then draws the window into a PNG.
 */
package ama.majlis_ansarullah.Salat_Calc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, run in Robolectric as Android would (mvn -q test -Dtest=StartMain): opens main,
 * prints the words on the screen with their views' names and writes target/main.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain extends AppTest {
    @Test
    public void start() throws Exception {
        // Moves the simulated clock to the host's current time, so the screen shows today's times.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        View screen = Robolectric.buildActivity(main.class).setup().get().getWindow().getDecorView();
        idle(50);
        print(screen);
        // Sized to the laid-out window; a width or height of zero would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main.png");
    }

    private static void print(View v) {
        // A hidden view hides its whole subtree, so the walk stops there.
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String name = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
            // An empty field prints its hint in parentheses, and a view with no id prints an empty
            // name.
            System.out.println(name + ": " + (t.getText().length() > 0 || t.getHint() == null ? t.getText() : "(" + t.getHint() + ")"));
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i));
    }
}
