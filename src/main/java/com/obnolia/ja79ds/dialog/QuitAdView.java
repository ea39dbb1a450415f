/*
 * Inflates the quit_ad layout into this frame and routes its three clickable views to a
 * QuitAdListener. ButterKnife.bind locates QuitAdView_ViewBinding, which fills the three fields
 * and forwards clicks to onViewClicked. The listener field has to be assigned before any click
 * arrives.
 */
package com.obnolia.ja79ds.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fujismoi.b3.R;

public class QuitAdView extends FrameLayout {
    @BindView(R.id.dismissTv)
    public TextView dismissTv;
    @BindView(R.id.quit_ad_iv)
    public ImageView quitAdIv;
    @BindView(R.id.quitDownloadTv)
    public TextView quitDownloadTv;

    public QuitAdListener listener;

    public QuitAdView(Context context) {
        super(context);
        // Inflating with this frame as root attaches the layout and returns the frame itself, so
        // the binding searches this frame.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.quit_ad, this));
    }

    @OnClick({R.id.dismissTv, R.id.quit_ad_iv, R.id.quitDownloadTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dismissTv:
                listener.onDismiss();
                break;
            // The image and the download text share one branch, so both trigger onDownload.
            case R.id.quit_ad_iv:
            case R.id.quitDownloadTv:
                listener.onDownload();
                break;
        }
    }

    public interface QuitAdListener {
        void onDismiss();

        void onDownload();
    }
}
