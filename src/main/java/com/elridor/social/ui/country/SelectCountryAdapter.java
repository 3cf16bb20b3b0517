/*
 * Displays a sectioned list of countries, each row showing name, calling code and a flag, with a
 * label row for each section key. The base adapter renders section wrappers through the label
 * layout and data wrappers through the single item view. After construction and after every data
 * change notification, recordSection scans the wrappers and maps each section key to its adapter
 * position, which getSectionP then returns so a caller can jump straight to a section.
 */
package com.elridor.social.ui.country;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.elridor.social.R;
import com.lwkandroid.rcvadapter.RcvSectionSingleLabelAdapter;
import com.lwkandroid.rcvadapter.base.RcvBaseItemView;
import com.lwkandroid.rcvadapter.bean.RcvSectionWrapper;
import com.lwkandroid.rcvadapter.holder.RcvHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 国家区号列表适配器
 */
public class SelectCountryAdapter extends RcvSectionSingleLabelAdapter<String, Nation> {
    /**
     * Section key to adapter position, including header rows; rebuilt from scratch by
     * recordSection, so it holds only keys present in the current list.
     */
    private Map<String, Integer> mPositionMap = new HashMap<>();

    public SelectCountryAdapter(Context context, List<RcvSectionWrapper<String, Nation>> datas) {
        super(context, datas);
        // Every change notification rebuilds the map so positions never lag behind the list. The
        // observer is added after super(), so the list given here is recorded once below.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                recordSection();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                recordSection();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                recordSection();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                recordSection();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                recordSection();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                recordSection();
            }
        });
        recordSection();
    }

    @Override
    protected RcvBaseItemView<RcvSectionWrapper<String, Nation>>[] createDataItemViews() {
        // Only one data view type is supplied; section rows are drawn through the label layout and
        // binder below instead.
        return new RcvBaseItemView[]{new DataItemView()};
    }

    /**
     * 为每个字母创建标签
     */
    @Override
    public int getSectionLabelLayoutId() {
        return R.layout.layout_section;
    }

    @Override
    public void onBindSectionLabelView(RcvHolder holder, String section, int position) {
        holder.setTvText(R.id.tv_section, section);
    }

    private static class DataItemView extends RcvBaseItemView<RcvSectionWrapper<String, Nation>> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_item_country;
        }

        @Override
        public boolean isForViewType(RcvSectionWrapper<String, Nation> item, int position) {
            // Claims every wrapper that is not a section, leaving section wrappers to the label
            // binding.
            return !item.isSection();
        }

        @Override
        public void onBindView(RcvHolder viewHolder, RcvSectionWrapper<String, Nation> item, int position) {
            viewHolder.setTvText(R.id.tv_country_name, item.getData().getRegionName());
            viewHolder.setTvText(R.id.tv_country_call_code, item.getData().getCallingCode());
            // The flag is looked up by resource name in the mipmap folder, so getRegionFlag must
            // hold a resource name without extension; getIdentifier yields 0 when no such resource
            // exists.
            int flagResId = viewHolder.itemView.getResources().getIdentifier(item.getData().getRegionFlag(), "mipmap", viewHolder.itemView.getContext().getPackageName());
            viewHolder.setImgResource(R.id.iv_country_flag, flagResId);
        }
    }

    /**
     * 适配器创建完毕时数据显示在view上面后，记录每个Section位置，
     * 用于后面快速跳转
     */
    private void recordSection() {
        // Cleared first so keys of sections that were removed do not keep stale positions.
        mPositionMap.clear();
        int size = getDatas().size();
        for (int i = 0; i < size; i++) {
            RcvSectionWrapper<String, Nation> wrapper = mDataList.get(i);
            if (wrapper.isSection()) {
                // Positions are offset by the header count: with one header, a section wrapper at
                // list index 5 sits at adapter position 6. A repeated section key keeps the
                // position of its last occurrence.
                mPositionMap.put(wrapper.getSection(), getHeadCounts() + i);
            }
        }
    }

    /**
     * Returns the stored position for a section key, or -1 when the key has no section row, for
     * example a letter with no countries.
     */
    public int getSectionP(String section) {
        if (mPositionMap.containsKey(section)) {
            return mPositionMap.get(section);
        } else {
            return -1;
        }
    }
}
