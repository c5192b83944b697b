/*
 * Starts StubServer on the port given by the system property port, or 8080 if it is unset. It
 * opens the launcher under Robolectric with native graphics, prints every visible non-empty text
 * on screen and saves the drawn window to target/screen.png. Unlike ServerTest, it picks its port
 * this way and stops the server itself.
 */
package com.dallavex.xzt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.xzt.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import server.StubServer;

/** The start: the server stand-in and the launcher under Robolectric; prints the screen's texts, saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("port", 8080));
        HttpCode.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // A hundred passes of idling with 10 ms sleeps give the first replies at least a second to
        // arrive.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        View screen = main.getWindow().getDecorView();
        printTexts(screen);
        // The qualifiers fix a 360x640 dp screen at xhdpi, 2 pixels per dp, and the decor view's
        // size gives the bitmap's size.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }

    private static void printTexts(View view) {
        // Hidden views and their whole subtrees are skipped; texts print depth-first in child
        // order.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
