/*
 * Plays one feed entry full screen: start passes the entry's id through the intent, and onCreate
 * looks the entry up by that id in the default Realm, then plays its videoUrl at once.
 */
package com.obnolia.ja79ds.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.model.DiscoverModel;

import io.realm.Realm;

/**
 * Plays the video of one stored DiscoverModel.
 */
public class VideoActivity extends BaseActivity {

    public static void start(Context context, long id) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        DiscoverModel model = Realm.getDefaultInstance().where(DiscoverModel.class)
                .equalTo("id", getIntent().getLongExtra("id", -1)).findFirst();
        videoView.setVideoPath(model.getVideoUrl());
        videoView.start();
    }
}
