/*
 * A fixed contact page that tells users to write to the service mailbox.
 */
package com.dallavex.xzt.ui.mine;

import com.dallavex.xzt.ui.TextActivity;

public class LianxiWeActivity extends TextActivity {
    @Override
    protected String setTitle() {
        return "联系我们";
    }

    @Override
    protected String text() {
        return "如有问题或建议，请发送邮件至客服邮箱，我们会尽快回复您。";
    }
}
