// Stand-in for RcvAdapter (not served by any registry here): only the members this app calls.
package com.lwkandroid.rcvadapter.base;

import com.lwkandroid.rcvadapter.holder.RcvHolder;

public abstract class RcvBaseItemView<T> {
    public abstract int getItemViewLayoutId();

    public abstract boolean isForViewType(T item, int position);

    public abstract void onBindView(RcvHolder viewHolder, T item, int position);
}
