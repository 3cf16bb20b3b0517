/*
 * Lists search hits as country rows with name, calling code and flag, and reports taps by position
 * through ClickInterface. It reads the list it was given without copying it, so the caller edits
 * that list and calls notifyDataSetChanged to update the rows.
 */
package com.elridor.social.ui.country;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elridor.social.databinding.LayoutItemCountryBinding;
import com.bumptech.glide.Glide;

import java.util.List;

public class SearchCountryAdapter extends RecyclerView.Adapter<SearchCountryAdapter.ViewHolder> {
    private List<Nation> list;
    private Context context;
    private ClickInterface clickInterface;

    public SearchCountryAdapter(Context context, List<Nation> nationList) {
        this.context = context;
        this.list = nationList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutItemCountryBinding binding = LayoutItemCountryBinding.inflate(LayoutInflater.from(context), parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Nation nation = list.get(position);
        holder.binding.tvCountryName.setText(nation.getRegionName());
        holder.binding.tvCountryCallCode.setText(nation.getCallingCode());
        // The flag is found by name among mipmap resources, so regionFlag cn resolves to a mipmap
        // named cn. getIdentifier returns 0 when no such resource exists.
        int drawableResource = holder.itemView.getResources().getIdentifier(nation.getRegionFlag(), "mipmap", holder.itemView.getContext().getPackageName());
        Glide.with(context)
                .load(drawableResource)
                .into(holder.binding.ivCountryFlag);

        // position is fixed at bind time. It stays in step because the activity follows each
        // change to the list with notifyDataSetChanged, which rebinds the rows. Taps before
        // setOnclick has been called are ignored.
        holder.itemView.setOnClickListener(v -> {
            if (clickInterface != null) {
                clickInterface.onClick(position);
            }

        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LayoutItemCountryBinding binding;

        public ViewHolder(LayoutItemCountryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnclick(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    public interface ClickInterface {
        void onClick(int position);
    }
}
