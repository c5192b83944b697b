package com.dallavex.xzt.ui.remind;

import com.dallavex.xzt.ui.TextActivity;

public class AddRemindActivity extends TextActivity {
    @Override
    protected String text() {
        return "";
    }
}
