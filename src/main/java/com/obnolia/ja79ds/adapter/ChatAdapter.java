/*
 * Binds chat messages to RecyclerView rows, putting a message in the right-hand bubble when its
 * sender is the local user and in the left-hand bubble otherwise. fillData reads both the sender
 * and the local user from the Realm in the public database field and loads the sender's avatar
 * through Glide with the public activity field. Both fields must therefore be assigned before any
 * row is bound.
 */
package com.obnolia.ja79ds.adapter;

import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.fujismoi.b3.R;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.model.ChatModel;
import com.obnolia.ja79ds.model.UserModel;

import io.realm.Realm;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.RealmQuery;

import com.bumptech.glide.Glide;

public class ChatAdapter extends BGARecyclerViewAdapter<ChatModel> {
    public BaseActivity activity;
    public Realm database;

    /**
     * Passes null to the base adapter in place of a RecyclerView. Being protected, it can be
     * called only from this package or a subclass.
     */
    protected ChatAdapter() {
        super(null);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, ChatModel itemData) {
        // Finds the sender as the user record whose id equals the message's user id. Its avatar is
        // shown on either side.
        RealmQuery<UserModel> userRealmQuery = database.where(UserModel.class);
        userRealmQuery.equalTo("id", itemData.getUserId());
        UserModel userModel = userRealmQuery.findFirst();


        // The local user is the first record whose boolean field user is true.
        RealmQuery<UserModel> userRealmQuery1 = database.where(UserModel.class);
        userRealmQuery1.equalTo("user", true);
        UserModel mineModel = userRealmQuery1.findFirst();

        // Example: local id 7 and message user id 7 shows the right bubble and hides the left one.
        // Any other id does the reverse. Both visibilities are set every time because rows are
        // recycled and may still show the other bubble.
        if (mineModel.getId() == itemData.getUserId()) {
            helper.setVisibility(R.id.leftMessage, View.GONE);
            helper.setVisibility(R.id.rightMessage, View.VISIBLE);
            helper.setText(R.id.rightContentTv, itemData.getContent());
            CircleImageView rightHeadCiv = helper.getView(R.id.rightHeadCiv);
            Glide.with(activity).load(userModel.getHeadUrl()).into(rightHeadCiv);
        } else {
            helper.setVisibility(R.id.leftMessage, View.VISIBLE);
            helper.setVisibility(R.id.rightMessage, View.GONE);
            helper.setText(R.id.leftContentTv, itemData.getContent());
            CircleImageView leftHeadCiv = helper.getView(R.id.leftHeadCiv);
            Glide.with(activity).load(userModel.getHeadUrl()).into(leftHeadCiv);
        }

    }
}
