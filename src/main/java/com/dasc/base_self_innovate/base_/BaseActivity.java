package com.dasc.base_self_innovate.base_;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens' common base: what every screen offers, implemented by com.obnolia.ja79ds.base.BaseActivity.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract void showToast(String msg);

    public abstract void setLightStatusBar();

    public abstract void setTransparentStatusBar();

    public abstract void showKeyboard(EditText v);
}
