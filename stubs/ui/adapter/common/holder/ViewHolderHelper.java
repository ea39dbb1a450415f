/* Stand-in for the adapter library's holder helper (see BGARecyclerViewAdapter): finds views in an item and wires child taps. */
package ui.adapter.common.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import d.a.a.a.e_2;

public class ViewHolderHelper {
    private final ViewGroup mParent;
    private final RecyclerView.ViewHolder mHolder;
    private final e_2 mOnItemChildClickListener;

    public ViewHolderHelper(ViewGroup parent, RecyclerView.ViewHolder holder, e_2 onItemChildClickListener) {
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
                    mOnItemChildClickListener.b(mParent, v, mHolder.getAdapterPosition());
                }
            }
        });
    }
}
