package com.elridor.social.helper;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a gap of the given dp between neighbouring items of a horizontal list; the last item gets
 * none, so n cards leave n - 1 gaps.
 */
public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spaceDp;

    public HorizontalSpaceItemDecoration(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spaceDp,
                    view.getResources().getDisplayMetrics());
        }
    }
}
