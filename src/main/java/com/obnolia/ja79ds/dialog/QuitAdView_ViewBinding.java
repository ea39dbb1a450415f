/*
 * Connects a QuitAdView to its quit_ad views. The constructor looks up each required id in source,
 * casts the view into the target's field and installs a click listener that calls
 * target.onViewClicked with the clicked view. The three views are also kept here so that unbind
 * can later remove those listeners and clear every reference.
 */
package com.obnolia.ja79ds.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fujismoi.b3.R;

public class QuitAdView_ViewBinding implements Unbinder {
    public QuitAdView target;

    public View dismissTvView;
    public View quitAdIvView;
    public View quitDownloadTvView;

    @UiThread
    public QuitAdView_ViewBinding(final QuitAdView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source lacks the id, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.dismissTv, "field 'dismissTv' and method 'onViewClicked'");
        target.dismissTv = Utils.castView(view, R.id.dismissTv, "field 'dismissTv'", TextView.class);
        dismissTvView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quit_ad_iv, "field 'quitAdIv' and method 'onViewClicked'");
        target.quitAdIv = Utils.castView(view, R.id.quit_ad_iv, "field 'quitAdIv'", ImageView.class);
        quitAdIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quitDownloadTv, "field 'quitDownloadTv' and method 'onViewClicked'");
        target.quitDownloadTv = Utils.castView(view, R.id.quitDownloadTv, "field 'quitDownloadTv'", TextView.class);
        quitDownloadTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuitAdView target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dismissTv = null;
        target.quitAdIv = null;
        target.quitDownloadTv = null;

        // Removing the listeners means the views no longer hold references to this binding or its
        // target.
        dismissTvView.setOnClickListener(null);
        dismissTvView = null;
        quitAdIvView.setOnClickListener(null);
        quitAdIvView = null;
        quitDownloadTvView.setOnClickListener(null);
        quitDownloadTvView = null;
    }
}
