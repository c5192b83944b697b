package com.dallavex.xzt.ui.remind;

import com.dallavex.xzt.ui.TextActivity;

public class LocationAgreedActivity extends TextActivity {
    @Override
    protected String text() {
        return "";
    }
}
