package com.dallavex.xzt.ui.mine;

import com.dallavex.xzt.ui.TextActivity;

public class SetActivity extends TextActivity {
    @Override
    protected String text() {
        return "";
    }
}
