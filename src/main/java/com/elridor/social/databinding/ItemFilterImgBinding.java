/*
 * Inflates item_filter_img and binds a RoundedImageView plus one TextView beneath a RelativeLayout
 * root. Each inflate overload ends in bind, which builds the holder only when both children are
 * found. Otherwise bind throws a NullPointerException carrying the resource name of the first
 * missing ID.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFilterImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgBg;

  @NonNull
  public final TextView imgTime;

  private ItemFilterImgBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgBg, @NonNull TextView imgTime) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgTime = imgTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout's own RelativeLayout root; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_filter_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterImgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.imgBg;
      // imgBg is checked before imgTime, so if both are absent only imgBg appears in the error. If
      // the imgBg ID sits on a view that is not a RoundedImageView, the lookup fails here with
      // ClassCastException instead.
      RoundedImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgTime;
      TextView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      return new ItemFilterImgBinding((RelativeLayout) rootView, imgBg, imgTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
