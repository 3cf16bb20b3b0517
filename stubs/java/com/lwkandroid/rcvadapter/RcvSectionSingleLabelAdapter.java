// Stand-in for RcvAdapter (not served by any registry here): only the members this app calls.
package com.lwkandroid.rcvadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lwkandroid.rcvadapter.base.RcvBaseItemView;
import com.lwkandroid.rcvadapter.bean.RcvSectionWrapper;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.lwkandroid.rcvadapter.listener.RcvItemViewClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class RcvSectionSingleLabelAdapter<S, D> extends RecyclerView.Adapter<RcvHolder> {
    private static final int VIEW_TYPE_LABEL = -1;
    private final Context mContext;
    protected List<RcvSectionWrapper<S, D>> mDataList = new ArrayList<>();
    private final RcvBaseItemView<RcvSectionWrapper<S, D>>[] mItemViews;
    private RcvItemViewClickListener<RcvSectionWrapper<S, D>> mOnItemClickListener;

    public RcvSectionSingleLabelAdapter(Context context, List<RcvSectionWrapper<S, D>> datas) {
        mContext = context;
        if (datas != null) mDataList.addAll(datas);
        mItemViews = createDataItemViews();
    }

    protected abstract RcvBaseItemView<RcvSectionWrapper<S, D>>[] createDataItemViews();

    public abstract int getSectionLabelLayoutId();

    public abstract void onBindSectionLabelView(RcvHolder holder, S section, int position);

    public List<RcvSectionWrapper<S, D>> getDatas() {
        return mDataList;
    }

    public int getHeadCounts() {
        // Always 0, since this stub takes no header views; in RcvAdapter it counts the headers
        // added, which shift every item position.
        return 0;
    }

    public void refreshDatas(List<RcvSectionWrapper<S, D>> datas) {
        mDataList.clear();
        if (datas != null) mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(RcvItemViewClickListener<RcvSectionWrapper<S, D>> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        RcvSectionWrapper<S, D> item = mDataList.get(position);
        if (item.isSection()) return VIEW_TYPE_LABEL;
        for (int i = 0; i < mItemViews.length; i++) {
            if (mItemViews[i].isForViewType(item, position)) return i;
        }
        throw new IllegalArgumentException("No item view for position " + position);
    }

    @NonNull
    @Override
    public RcvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = viewType == VIEW_TYPE_LABEL ? getSectionLabelLayoutId() : mItemViews[viewType].getItemViewLayoutId();
        RcvHolder holder = new RcvHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION)
                mOnItemClickListener.onItemViewClicked(holder, mDataList.get(position), position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RcvHolder holder, int position) {
        RcvSectionWrapper<S, D> item = mDataList.get(position);
        if (holder.getItemViewType() == VIEW_TYPE_LABEL) onBindSectionLabelView(holder, item.getSection(), position);
        else mItemViews[holder.getItemViewType()].onBindView(holder, item, position);
    }
}
