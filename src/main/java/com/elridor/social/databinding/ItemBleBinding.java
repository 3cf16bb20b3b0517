/*
 * Inflates item_ble and binds eight required children below a LinearLayout root: three
 * LinearLayout or RelativeLayout containers, two ImageViews and three TextViews. bind checks them
 * in a fixed order and builds the holder only when all are present, so callers can use every field
 * without null checks. ItemDetectionNetBinding also binds the itemLayout, typeIcon, typeName and
 * typeRisk IDs.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;

public final class ItemBleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bleInfoLay;

  @NonNull
  public final ImageView devTypeIcon;

  @NonNull
  public final LinearLayout distanceLay;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView typeRisk;

  /**
   * Private so that bind is the only way in; every argument comes from a lookup that has already
   * returned non-null.
   */
  private ItemBleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bleInfoLay,
      @NonNull ImageView devTypeIcon, @NonNull LinearLayout distanceLay,
      @NonNull TextView distanceText, @NonNull RelativeLayout itemLayout,
      @NonNull ImageView typeIcon, @NonNull TextView typeName, @NonNull TextView typeRisk) {
    this.rootView = rootView;
    this.bleInfoLay = bleInfoLay;
    this.devTypeIcon = devTypeIcon;
    this.distanceLay = distanceLay;
    this.distanceText = distanceText;
    this.itemLayout = itemLayout;
    this.typeIcon = typeIcon;
    this.typeName = typeName;
    this.typeRisk = typeRisk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the returned view is the item's own root, the one bind casts
    // to LinearLayout. A non-null parent is still needed when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // IDs are checked alphabetically, bleInfoLay through typeRisk; with distanceText and typeRisk
    // both missing, only distanceText is reported.
    missingId: {
      id = R.id.bleInfoLay;
      LinearLayout bleInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (bleInfoLay == null) {
        break missingId;
      }

      id = R.id.devTypeIcon;
      ImageView devTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (devTypeIcon == null) {
        break missingId;
      }

      id = R.id.distanceLay;
      LinearLayout distanceLay = ViewBindings.findChildViewById(rootView, id);
      if (distanceLay == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      // itemLayout is a RelativeLayout while the root is a LinearLayout; each variable's declared
      // type must match the view class in the layout, or the assignment throws ClassCastException.
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.typeRisk;
      TextView typeRisk = ViewBindings.findChildViewById(rootView, id);
      if (typeRisk == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters; the two ImageViews or the three
      // TextViews could be swapped without a compile error.
      return new ItemBleBinding((LinearLayout) rootView, bleInfoLay, devTypeIcon, distanceLay,
          distanceText, itemLayout, typeIcon, typeName, typeRisk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
