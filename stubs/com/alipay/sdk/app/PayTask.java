// Stand-in for the Alipay SDK, a billing service: every payment ends unpaid ("6001", cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return Collections.singletonMap("resultStatus", "6001");
    }
}
