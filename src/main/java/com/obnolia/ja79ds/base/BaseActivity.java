/*
 * Common base for the app's screens, layered on a library BaseActivity. When broadcastEnabled is
 * true it registers with BroadcastRegistry in onCreate and unregisters in onDestroy, and it
 * applies a light status bar on creation. On destroy it empties Glide's memory caches, and on stop
 * it stops this screen's Glide requests. It also watches touches and hides the soft keyboard when
 * a press lands outside the focused EditText.
 */
package com.obnolia.ja79ds.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import lib.base.common.util.BroadcastRegistry;
import lib.base.common.util.StatusBarUtil;
import com.bumptech.glide.Glide;

public abstract class BaseActivity extends com.dasc.base_self_innovate.base_.BaseActivity {
    /**
     * Read in both onCreate and onDestroy, so a subclass must set it before this onCreate runs and
     * keep it unchanged afterwards, or registration and unregistration no longer pair up.
     */
    public boolean broadcastEnabled = true;        // 是否开启广播

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 加入广播
        if (broadcastEnabled) {
            BroadcastRegistry.register(this);
        }
        setLightStatusBar();
    }

    @Override
    public void onDestroy() {
        if (broadcastEnabled) {
            BroadcastRegistry.unregister(this);
        }
        // Glide.get returns the process-wide instance, so this clears the memory cache and bitmap
        // pool shared by every screen, not just this one. The GC request follows and is made
        // before the base class tears down.
        Glide.get(this).clearMemory();
        Glide.get(this).getBitmapPool().clearMemory();
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Stops the requests of the Glide request manager tied to this activity before the base
        // onStop runs.
        Glide.with(this).onStop();
        super.onStop();
    }

    @Override
    public void setLightStatusBar() {
        // The existing flags are ORed in, so only the light-status-bar flag is added, which
        // switches status bar icons to a dark colour.
        int vis = getWindow().getDecorView().getSystemUiVisibility();
        getWindow().getDecorView().setSystemUiVisibility(vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void setTransparentStatusBar() {
        // On Lollipop and later, the translucent flags are cleared, the content is laid out behind
        // the bars, and both bars are drawn transparent. On KitKat, the translucent-status flag is
        // set on the window attributes instead.
        StatusBarUtil.init(this);
        //设置状态栏全透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        // Replaces the whole flag set for every version. The hide-navigation layout flag from the
        // Lollipop branch and any light-status-bar flag set earlier are therefore dropped.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Returns true only for an EditText with the touch strictly outside its window bounds; null or
     * any other view gives false. Example: an EditText at (0,100) sized 500x80 covers x 0–500 and
     * y 100–180, so a press at (250,300) is outside. A press exactly on an edge also counts as
     * outside.
     */
    private boolean isOutsideEditText(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * A null token means the focused view has no window, so nothing is hidden.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so the keyboard hides once per press. The event is always
        // passed on, so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showKeyboard(EditText v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            v.requestFocus();
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
