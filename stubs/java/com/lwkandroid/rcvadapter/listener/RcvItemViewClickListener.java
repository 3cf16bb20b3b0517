// Stand-in for RcvAdapter (not served by any registry here): only the members this app calls.
package com.lwkandroid.rcvadapter.listener;

import com.lwkandroid.rcvadapter.holder.RcvHolder;

public interface RcvItemViewClickListener<T> {
    void onItemViewClicked(RcvHolder holder, T item, int position);
}
