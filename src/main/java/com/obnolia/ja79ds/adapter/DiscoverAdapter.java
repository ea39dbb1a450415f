/*
 * Binds discover posts to item_discover rows, loading each post's image and its poster's avatar
 * with Glide. The poster is looked up by user id in a Realm opened when the adapter is built. Taps
 * on the chat, like, more and avatar views are registered as item-child clicks, so they reach the
 * screen's child-click listener separately from a whole-row click.
 */
package com.obnolia.ja79ds.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.fujismoi.b3.R;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.model.DiscoverModel;
import com.obnolia.ja79ds.model.UserModel;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import io.realm.Realm;
import io.realm.RealmQuery;

public class DiscoverAdapter extends BGARecyclerViewAdapter<DiscoverModel> {
    public BaseActivity activity;
    /**
     * Each adapter opens its own default Realm instance when the field is initialized, before the
     * constructor body runs.
     */
    public Realm database = Realm.getDefaultInstance();

    public DiscoverAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_discover);
        this.activity = activity;
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.chatTv);
        helper.setItemChildClickListener(R.id.likeTv);
        helper.setItemChildClickListener(R.id.moreTv);
        helper.setItemChildClickListener(R.id.headCiv);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, DiscoverModel itemData) {
        // The avatar URL comes from the stored user record, not from the post itself; the post
        // supplies only the image URL and the user id.
        RealmQuery<UserModel> userRealmQuery = database.where(UserModel.class);
        userRealmQuery.equalTo("id", itemData.getUserId());
        UserModel userModel = userRealmQuery.findFirst();
        ImageView dIv = helper.getView(R.id.dIv);
        CircleImageView headCiv = helper.getView(R.id.headCiv);
        Glide.with(activity).load(itemData.getImgUrl()).into(dIv);
        Glide.with(activity).load(userModel.getHeadUrl()).into(headCiv);
    }
}
