/*
 * Binds DiscoverFragment's carousel and cover image views from source, and routes cover clicks to
 * onViewClicked, which starts video recording. unbind clears both fields and the cover listener,
 * and it throws if run a second time.
 */
package com.obnolia.ja79ds.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fujismoi.b3.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
    public DiscoverFragment target;

    public View coverIvView;

    @UiThread
    public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
        this.target = target;

        View view;
        // ddRlv gets no listener, so its lookup and cast happen in one call. coverIv is also kept
        // in coverIvView so that unbind can remove its listener.
        target.ddRlv = Utils.findRequiredViewAsType(source, R.id.ddRlv, "field 'ddRlv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.coverIv, "field 'coverIv' and method 'onViewClicked'");
        target.coverIv = Utils.castView(view, R.id.coverIv, "field 'coverIv'", ImageView.class);
        coverIvView = view;
        // DebouncingOnClickListener collapses rapid repeated taps on the cover before it calls
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ddRlv = null;
        target.coverIv = null;

        coverIvView.setOnClickListener(null);
        coverIvView = null;
    }
}
