package com.dallavex.xzt;

import android.app.Application;

import com.dallavex.frame.mylibrary.utils.SPUtils;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.init(this);
    }
}
