/*
 * Binds circle feed entries to item_dynamic rows. The avatar and nickname come from the entry's
 * user part and the text from its circle part. Only the first attached resource is shown as an
 * image, and the image card is hidden when there is nothing to load. Like, comment, more and
 * avatar taps are registered as item-child clicks for the hosting screen to handle.
 */
package com.obnolia.ja79ds.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.fujismoi.b3.R;
import com.obnolia.ja79ds.base.BaseActivity;
import com.obnolia.ja79ds.model.CircleListRespone;

import de.hdodenhof.circleimageview.CircleImageView;

import shared.core.app.util.StringUtils;
import com.bumptech.glide.Glide;

public class DynamicAdapter extends BGARecyclerViewAdapter<CircleListRespone> {
    public BaseActivity activity;

    public DynamicAdapter(RecyclerView recyclerView, BaseActivity activity) {
        super(recyclerView, R.layout.item_dynamic);
        this.activity = activity;
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.likeLl);
        helper.setItemChildClickListener(R.id.commentLl);
        helper.setItemChildClickListener(R.id.moreTv);
        helper.setItemChildClickListener(R.id.headCiv);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, CircleListRespone itemData) {
        CircleImageView headCiv = helper.getView(R.id.headCiv);
        Glide.with(activity)
                .load(itemData.getUserVo().getFace()).into(headCiv);
        helper.setText(R.id.nameTv, itemData.getUserVo().getNick());
        helper.setText(R.id.contentTv, itemData.getCircleVo().getContent());
        ImageView dIv = helper.getView(R.id.dynamicIv);
        // The card is hidden for a null list, an empty list, or a first resource with an empty
        // URL. Example: one resource whose URL is "" gives GONE. Further resources are never
        // examined, even if the first is empty.
        if (itemData.getCircleResourceVos() == null || itemData.getCircleResourceVos().isEmpty()
                || StringUtils.isEmpty(itemData.getCircleResourceVos().get(0).getUrl())) {
            helper.setVisibility(R.id.cv, View.GONE);
        } else {
            // Visibility is set in both branches because a recycled row may arrive with the card
            // hidden from an earlier entry.
            helper.setVisibility(R.id.cv, View.VISIBLE);
            Glide.with(activity)
                    .load(itemData.getCircleResourceVos().get(0).getUrl()).into(dIv);
        }


    }
}
