/*
 * Stand-in for a RecyclerView adapter library: inflates the item layout, sets each new holder up
 * once through a(helper, viewType), binds each row through a(helper, position, model), and hands
 * item taps to the i_2 listener and wired child taps to the e_2 listener.
 */
package cn.bingoogolapple.androidcommon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import d.a.a.a.e_2;
import d.a.a.a.i_2;
import ui.adapter.common.holder.ViewHolderHelper;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.Holder> {
    protected final RecyclerView mRecyclerView;
    private final int mItemLayoutId;
    private List<M> mData = new ArrayList<>();
    private e_2 mOnItemChildClickListener;
    private i_2 mOnRVItemClickListener;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mRecyclerView = recyclerView;
        mItemLayoutId = itemLayoutId;
    }

    /** Sets up a new holder, once. */
    public void a(ViewHolderHelper helper, int viewType) {
    }

    /** Fills a holder with the model at that position. */
    public abstract void a(ViewHolderHelper helper, int position, M model);

    /** Replaces the data and refreshes the list. */
    public void b(List<M> data) {
        mData = data == null ? new ArrayList<M>() : data;
        notifyDataSetChanged();
    }

    public List<M> getData() {
        return mData;
    }

    public void setOnItemChildClickListener(e_2 listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnRVItemClickListener(i_2 listener) {
        mOnRVItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false);
        final Holder holder = new Holder(itemView);
        holder.helper = new ViewHolderHelper(mRecyclerView, holder, mOnItemChildClickListener);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRVItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnRVItemClickListener.a(mRecyclerView, v, holder.getAdapterPosition());
                }
            }
        });
        a(holder.helper, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        a(holder.helper, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        ViewHolderHelper helper;

        Holder(View itemView) {
            super(itemView);
        }
    }
}
