/*
 * The start command (see README): launches MainActivity under Robolectric, saves the screen as
 * target/start-screen.png and prints the texts it shows. Not part of the test run.
 */
package com.welmezo.jamaie_albayan;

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

/**
 * NATIVE mode makes draw produce real pixels, and the qualifiers fix the screen size; at xhdpi,
 * twice the density of mdpi, a 360 dp width is 720 pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View root = activity.getWindow().getDecorView();
        // setupActivity has already laid out the decor view, so its width and height are set
        // before the bitmap is sized from them.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if the target
        // folder is missing.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print(root);
        System.out.println("Screenshot: target/start-screen.png");
    }

    /**
     * Walks the view tree depth first, printing each non-empty text in tree order; a view that is
     * not VISIBLE is skipped along with all of its children.
     */
    void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
