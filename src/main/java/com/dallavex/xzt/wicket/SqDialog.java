package com.dallavex.xzt.wicket;

import android.app.Activity;

/** The location authorisation prompt of the home tab; the home tab only creates it. */
public class SqDialog {
    public SqDialog(Activity activity) {
    }
}
