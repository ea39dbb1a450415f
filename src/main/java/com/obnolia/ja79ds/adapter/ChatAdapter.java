package com.obnolia.ja79ds.adapter;

import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.fujismoi.b3.R;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.model.ChatModel;
import com.obnolia.ja79ds.model.UserModel;

import data.local.LocalDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.RealmQuery;

import lib.image.loader.ImageLoader;

/**
 * Binds one chat message per row: on the right when its sender is the local user, on the left
 * otherwise.
 */
public class ChatAdapter extends BGARecyclerViewAdapter<ChatModel> {
    public BaseActivity activity;
    public LocalDatabase database;

    protected ChatAdapter() {
        super(null);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, ChatModel itemData) {
        RealmQuery<UserModel> userRealmQuery = database.where(UserModel.class);
        userRealmQuery.a("id", itemData.getUserId());
        UserModel userModel = userRealmQuery.b();


        RealmQuery<UserModel> userRealmQuery1 = database.where(UserModel.class);
        userRealmQuery1.a("user", true);
        UserModel mineModel = userRealmQuery1.b();

        // Both containers are set on every bind because rows are recycled. Setting only one side
        // would leave the other side showing from an earlier message.
        if (mineModel.getId() == itemData.getUserId()) {
            helper.setVisibility(R.id.leftMessage, View.GONE);
            helper.setVisibility(R.id.rightMessage, View.VISIBLE);
            helper.setText(R.id.rightContentTv, itemData.getContent());
            CircleImageView rightHeadCiv = helper.getView(R.id.rightHeadCiv);
            // The avatar comes from the sender's record (userModel), not from mineModel.
            ImageLoader.with(activity).load(userModel.getHeadUrl()).into(rightHeadCiv);
        } else {
            helper.setVisibility(R.id.leftMessage, View.VISIBLE);
            helper.setVisibility(R.id.rightMessage, View.GONE);
            helper.setText(R.id.leftContentTv, itemData.getContent());
            CircleImageView leftHeadCiv = helper.getView(R.id.leftHeadCiv);
            ImageLoader.with(activity).load(userModel.getHeadUrl()).into(leftHeadCiv);
        }

    }
}
