// Stand-in for the Alipay SDK, a billing service: every payment ends unpaid ("6001", cancelled);
// only a test's own call to setPaidForTest changes that.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

public class PayTask {
    private static boolean sPaid;

    public PayTask(Activity activity) {
    }

    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return Collections.singletonMap("resultStatus", sPaid ? "9000" : "6001");
    }
}
