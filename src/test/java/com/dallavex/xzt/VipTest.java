/*
 * Drives the membership purchase screen for a freshly logged-in user: it picks the third package,
 * switches the pay method, and checks that buying is refused until the agreement box is ticked
 * again. It then dismisses the payment dialog and expects an unpaid result that leaves the user a
 * non-member.
 */
package com.dallavex.xzt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavex.frame.mylibrary.utils.SPUtils;
import com.dallavex.xzt.adapter.BuyPriceAdapter;
import com.dallavex.xzt.ui.buy.UnlockFunctionActivity;
import com.dallavex.xzt.utils.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class VipTest extends ServerTest {
    @Test
    public void packagesPickAgreementAndUnpaidPayment() {
        loginNewUser();
        UnlockFunctionActivity vip = Robolectric.setupActivity(UnlockFunctionActivity.class);
        RecyclerView list = vip.findViewById(R.id.rv_price);
        TextView price = vip.findViewById(R.id.tv_price);
        // The package list loads asynchronously, so the test polls until all three rows exist;
        // StubServer's pay/getPayInfo returns exactly three packages, the first priced 18.00 and
        // the third titled 年度会员.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("18.00", price.getText().toString());
        row(list, 2).performClick();
        // Runs the main-thread tasks queued by the click, so the package name label and the
        // selection flags are updated before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals("套餐:年度会员", ((TextView) vip.findViewById(R.id.tv_tc_name)).getText().toString());
        // Selection is kept as the strings "1"/"0" on each package, so picking row 2 must also
        // clear row 0.
        assertEquals("1", ((BuyPriceAdapter) list.getAdapter()).getData().get(2).getSelect());
        assertEquals("0", ((BuyPriceAdapter) list.getAdapter()).getData().get(0).getSelect());

        TextView wechat = vip.findViewById(R.id.btn_wechat);
        wechat.performClick();
        // The chosen pay method shows its tick as the right-hand compound drawable.
        assertEquals(R.mipmap.pay_check_light, shadowOf(wechat.getCompoundDrawables()[2]).getCreatedFromResId());

        // The first tap unticks the agreement box, so the buy attempt must be refused with a
        // toast; the second tap ticks it again.
        vip.findViewById(R.id.img).performClick();
        ShadowLooper.idleMainLooper();
        vip.findViewById(R.id.btn_buy).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        vip.findViewById(R.id.img).performClick();
        ShadowLooper.idleMainLooper();
        vip.findViewById(R.id.btn_buy).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The unpaid result is reported asynchronously, so the test polls for the toast instead of
        // asserting right away.
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", SPUtils.getInstance().get("level", ""));
        assertFalse(LoginUtils.isMember() || vip.isFinishing());
    }
}
