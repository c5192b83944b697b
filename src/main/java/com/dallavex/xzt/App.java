/*
 * Initialises SPUtils before anything else, then starts location reporting at launch when logged
 * in, and again on later bus events.
 */
package com.dallavex.xzt;

import android.app.Application;

import com.dallavex.frame.mylibrary.rx.RxBusHelper;
import com.dallavex.frame.mylibrary.utils.SPUtils;
import com.dallavex.xzt.utils.LocationReporter;
import com.dallavex.xzt.utils.LoginUtils;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.init(this);
        LocationReporter reporter = new LocationReporter(this);
        if (LoginUtils.isLogin()) reporter.start();
        // && binds tighter than ||, so a login event always starts reporting, while a
        // location-granted event does so only when logged in.
        RxBusHelper.toMainThread().filter(bean -> "rx_login_success".equals(bean.getCommand())
                || "rx_location_granted".equals(bean.getCommand()) && LoginUtils.isLogin())
                .subscribe(bean -> reporter.start());
    }
}
