// Stand-in for the WeChat pay SDK, a billing service: there is no WeChat client here, so no payment starts.
package com.tencent.mm.opensdk;

import android.content.Context;

public class WXPayApi {
    public static WXPayApi create(Context context) {
        return new WXPayApi();
    }

    /** Returns whether the payment request reached WeChat. */
    public boolean sendPayReq(String payInfo) {
        return false;
    }
}
