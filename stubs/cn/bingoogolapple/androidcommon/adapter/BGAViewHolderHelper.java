/* Stand-in for the adapter library's holder helper (see BGARecyclerViewAdapter): finds views in an item and wires child taps. */
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


public class BGAViewHolderHelper {
    private final ViewGroup mParent;
    private final RecyclerView.ViewHolder mHolder;
    private final BGAOnItemChildClickListener mOnItemChildClickListener;

    public BGAViewHolderHelper(ViewGroup parent, RecyclerView.ViewHolder holder, BGAOnItemChildClickListener onItemChildClickListener) {
        mParent = parent;
        mHolder = holder;
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) mHolder.itemView.findViewById(viewId);
    }

    /** A tap on that child goes to the item-child listener with the item's position. */
    public void setItemChildClickListener(int viewId) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemChildClickListener != null && mHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemChildClickListener.onItemChildClick(mParent, v, mHolder.getAdapterPosition());
                }
            }
        });
    }
}
