/*
 * Exercises the mine tab against StubServer: the default nickname and a rename through a dialog,
 * picking an avatar image and reading it back from the server, logging out, and the about screen's
 * text. fetch() reads a URL's bytes directly and yields null on any IOException. That makes it a
 * poll for whether the server has the file yet.
 */
package com.dallavex.xzt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.frame.mylibrary.utils.SPUtils;
import com.dallavex.xzt.ui.MainActivity;
import com.dallavex.xzt.ui.mine.AboutWeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

public class MineTest extends ServerTest {
    /**
     * Checking the radio button switches tabs, and idling applies the fragment change.
     */
    private MainActivity openMine() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.tab_mine)).setChecked(true);
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static byte[] fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    @Test
    public void nicknameAvatarAndLogout() throws Exception {
        String phone = loginNewUser();
        MainActivity main = openMine();
        TextView name = main.findViewById(R.id.tv_name);
        // A new user is named with a prefix plus the phone's last four digits: 13900001234 gives
        // the suffix 1234.
        waitFor(() -> name.getText().toString().equals("用户" + phone.substring(7)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_ydl).getVisibility());
        assertTrue(HttpCode.URL_FAQ.endsWith("page/faq"));

        name.performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("小明");
        confirm();
        waitFor(() -> name.getText().toString().equals("小明"));

        File picked = File.createTempFile("head", ".png");
        // A 4x4 black PNG is the picked image; its bytes are later compared with what the server
        // serves.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", picked);
        main.findViewById(R.id.img_head).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // Answers the picker the screen started, as if the user chose the temp file.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Polls until the server serves an avatar for this uid.
        waitFor(() -> fetch(HttpCode.BASE_URL + "avatar/" + SPUtils.getInstance().get("uid", "")) != null);
        ((RadioButton) main.findViewById(R.id.tab_home)).setChecked(true);
        ((RadioButton) main.findViewById(R.id.tab_mine)).setChecked(true);
        waitFor(() -> SPUtils.getInstance().get("headpic", "").contains("/avatar/"));
        // The served avatar must match the picked file byte for byte.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), fetch(SPUtils.getInstance().get("headpic", "")));

        main.findViewById(R.id.btn_login_out).performClick();
        ShadowLooper.idleMainLooper();
        confirm();
        // After confirming, the logged-out panel shows and the button offers login again.
        waitFor(() -> main.findViewById(R.id.cl_wdl).getVisibility() == View.VISIBLE);
        assertEquals("立即登录", ((TextView) main.findViewById(R.id.btn_login_out)).getText().toString());
    }

    @Test
    public void aboutUsLoadsItsText() {
        AboutWeActivity about = Robolectric.setupActivity(AboutWeActivity.class);
        TextView text = about.findViewById(R.id.tv_text);
        waitFor(() -> text.getText().toString().contains("寻找Ta"));
    }
}
