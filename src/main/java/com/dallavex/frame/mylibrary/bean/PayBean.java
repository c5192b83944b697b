/*
 * Gson target for a payment order answer. wxPayInfo suits PayUtils.mWeChatPay and aliPayInfo suits
 * PayUtils.mALipay. It also carries aliPayInfoH5 and an fspay block.
 */
package com.dallavex.frame.mylibrary.bean;

public class PayBean {
    private String wxPayInfo;
    private String aliPayInfo;
    private String aliPayInfoH5;
    private FspayBean fspay;

    public String getWxPayInfo() {
        return wxPayInfo;
    }

    public String getAliPayInfo() {
        return aliPayInfo;
    }

    public String getAliPayInfoH5() {
        return aliPayInfoH5;
    }

    public FspayBean getFspay() {
        return fspay;
    }

    public static class FspayBean {
        private String payUrl;
        /**
         * Fits the order_no field that getFsPayStatus posts.
         */
        private String orderNo;

        public String getPayUrl() {
            return payUrl;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
