package com.obnolia.ja79ds;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The chat taps go through ARouter.
        ARouter.init(this);
    }
}
