/*
 * Shows a swipeable full-screen gallery of image URI strings passed in the starting Intent under
 * "images", opening at the index given by "position". The strings are copied into uriList, which
 * the inner adapter reads directly for both page count and content, binding each page's PhotoView
 * to the parsed URI. A page-change callback keeps a "current/total" counter in sync, and the
 * counter is hidden when there is at most one image.
 */
package com.elridor.social.ui.photo;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elridor.social.R;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityPictureViewBinding;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

/**
 * 浏览图片
 */
public class PictureViewActivity extends BaseActivity {

    private ActivityPictureViewBinding binding;
    private PictureAdapter adapter;
    private int mPosition;

    /**
     * Backing list for the pager; it stays empty when the extra is missing or cannot be read,
     * which gives zero pages.
     */
    private ArrayList<String> uriList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPictureViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mPosition = getIntent().getIntExtra("position", 0);
        uriList.clear();
        // Any exception while reading the extra is only printed, leaving uriList empty rather than
        // ending the screen.
        try {
            ArrayList<String> images = getIntent().getStringArrayListExtra("images");
            if (images != null) {
                uriList.addAll(images);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter = new PictureAdapter();
        // The adapter is attached before setCurrentItem so the pager has pages to move to.
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setCurrentItem(mPosition);

        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Converts the zero-based page index to a one-based label, e.g. position 2 of 5
                // images shows "3/5".
                binding.textview.setText((position + 1) + "/" + uriList.size());
            }
        });
        // Set directly for the starting page because the callback is registered only after
        // setCurrentItem.
        binding.textview.setText((mPosition + 1) + "/" + uriList.size());
        if (uriList.size() <= 1) {
            binding.textview.setVisibility(View.GONE);
        }

        binding.titleBack.setOnClickListener((v) -> {
            finish();
        });
    }

    class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> {

        @NonNull
        @Override
        public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_picture, parent, false);
            return new PictureViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull PictureViewHolder holder, int position) {
            holder.bind(uriList.get(position));
        }

        @Override
        public int getItemCount() {
            return uriList.size();
        }

        class PictureViewHolder extends RecyclerView.ViewHolder {
            private final PhotoView photoView;

            PictureViewHolder(@NonNull View itemView) {
                super(itemView);
                photoView = itemView.findViewById(R.id.phptoView);
            }

            void bind(String uri) {
                photoView.setImageURI(Uri.parse(uri));
            }
        }
    }


}
