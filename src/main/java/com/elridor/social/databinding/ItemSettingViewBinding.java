/*
 * Binds the item_setting_view layout, a RelativeLayout root with an image and a text child, to a
 * holder with two final fields. inflate builds the tree and calls bind, which finds settingBg
 * first and settingText second and throws if either is absent.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;

public final class ItemSettingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView settingBg;

  @NonNull
  public final TextView settingText;

  private ItemSettingViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView settingBg,
      @NonNull TextView settingText) {
    this.rootView = rootView;
    this.settingBg = settingBg;
    this.settingText = settingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is the separate addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If settingBg is absent, settingText is never looked up and the error names settingBg.
    missingId: {
      id = R.id.settingBg;
      ImageView settingBg = ViewBindings.findChildViewById(rootView, id);
      if (settingBg == null) {
        break missingId;
      }

      id = R.id.settingText;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound tree's root is not a RelativeLayout.
      return new ItemSettingViewBinding((RelativeLayout) rootView, settingBg, settingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
