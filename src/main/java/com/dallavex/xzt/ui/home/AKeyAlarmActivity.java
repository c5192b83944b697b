/*
 * A fixed help page for the one-key alarm: a title and one text shown through the shared text
 * screen.
 */
package com.dallavex.xzt.ui.home;

import com.dallavex.xzt.ui.TextActivity;

public class AKeyAlarmActivity extends TextActivity {
    @Override
    protected String setTitle() {
        return "一键报警";
    }

    @Override
    protected String text() {
        return "遇到危险时，拨打110报警，并把您的实时位置分享给好友。";
    }
}
