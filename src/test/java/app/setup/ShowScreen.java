package app.setup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): launches the launcher activity and prints the texts its screen
 * shows. With -Dopen=LABEL it then clicks that entry, prints the new screen, presses Back and
 * prints again. Each screen is also drawn to target/screen-N.png. Not a test: surefire runs it
 * only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowScreen {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(activity);
        String open = System.getProperty("open");
        if (open != null && !open.isEmpty()) {
            View entry = find(activity.findViewById(android.R.id.content), open);
            if (entry == null) {
                System.out.println("no entry \"" + open + "\"");
                return;
            }
            entry.performClick();
            print(activity);
            activity.getOnBackPressedDispatcher().onBackPressed();
            System.out.println("(Back)");
            print(activity);
        }
    }

    private int shots;

    private void print(MainActivity activity) {
        System.out.println("== " + activity.getState().getValue().getClass().getSimpleName());
        texts(activity.findViewById(android.R.id.content), "");
        View root = activity.getWindow().getDecorView();
        // a screen just shown has not been laid out yet
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/screen-" + (++shots) + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("(drawn to " + file + ")");
        } catch (IOException e) {
            System.out.println("(not drawn: " + e + ")");
        }
    }

    private static void texts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + "[" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
