/*
 * Starts a WeChat or Alipay payment from an order string the server issued, using the context
 * given at construction. A WeChat request that cannot be sent ends with a toast. The blocking
 * Alipay call runs on its own thread, and its outcome is posted back to the main thread.
 */
package com.dallavex.frame.mylibrary.aipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.dallavex.frame.mylibrary.utils.DialogUtils;
import com.tencent.mm.opensdk.WXPayApi;

public class PayUtils {
    private final Context mContext;

    public PayUtils(Context context) {
        mContext = context;
    }

    public void mWeChatPay(String wxPayInfo) {
        // If sendPayReq returns false, the attempt ends here with a toast, and the caller is not
        // told.
        if (!WXPayApi.create(mContext).sendPayReq(wxPayInfo)) DialogUtils.showShortToast(mContext, "请先安装微信");
    }

    /** Pays with Alipay off the main thread; onPaid runs on the main thread only when the payment went through. */
    public void mALipay(String orderInfo, Runnable onPaid) {
        new Thread(() -> {
            // payV2 blocks until the Alipay flow ends, which is why it runs on a worker thread.
            // The cast means the context passed in must be an Activity.
            String status = new PayTask((Activity) mContext).payV2(orderInfo, true).get("resultStatus");
            // Both onPaid and the toast touch the UI, so they are posted to the main looper. A
            // resultStatus other than "9000" only shows the toast.
            new Handler(Looper.getMainLooper()).post(() -> {
                if ("9000".equals(status)) onPaid.run();
                else DialogUtils.showShortToast(mContext, "支付未完成");
            });
        }).start();
    }
}
