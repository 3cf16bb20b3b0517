/*
 * Binds the activity_network_result layout, holding its RecyclerView and a nested title binding.
 * The inflate overloads inflate the layout and pass the root to bind, which resolves both ids or
 * throws a NullPointerException naming the first one missing.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;

public final class ActivityNetworkResultBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to RelativeLayout before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final ActivityTitleViewBinding title;

  private ActivityNetworkResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dataList, @NonNull ActivityTitleViewBinding title) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching happens through addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_network_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // dataList is checked first, so if both dataList and title are missing the exception names
      // dataList.
      id = R.id.dataList;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Exceptions from the nested title bind pass through to the caller.
      ActivityTitleViewBinding binding_title = ActivityTitleViewBinding.bind(title);

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityNetworkResultBinding((RelativeLayout) rootView, dataList, binding_title);
    }
    // Example message: "Missing required view with ID: com.elridor.social:id/dataList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
