/*
 * Inflates item_detection_net and binds five required children under a LinearLayout root: a
 * RelativeLayout, an ImageView and three TextViews. bind resolves them in order and constructs the
 * holder only when all are found; otherwise it reports the first missing ID in a
 * NullPointerException. Four of the IDs, itemLayout, typeIcon, typeName and typeRisk, are shared
 * with ItemBleBinding and use the same view types.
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

public final class ItemDetectionNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView myDet;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView typeRisk;

  /**
   * Reachable only through bind, which passes only views that were found, so each public field is
   * non-null.
   */
  private ItemDetectionNetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull TextView myDet, @NonNull ImageView typeIcon,
      @NonNull TextView typeName, @NonNull TextView typeRisk) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.myDet = myDet;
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
  public static ItemDetectionNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetectionNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the item's own root, not the parent, is what bind
    // receives and casts.
    View root = inflater.inflate(R.layout.item_detection_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetectionNetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Checked alphabetically from itemLayout to typeRisk; if myDet and typeName were both absent,
    // the exception would name myDet.
    missingId: {
      id = R.id.itemLayout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.myDet;
      TextView myDet = ViewBindings.findChildViewById(rootView, id);
      if (myDet == null) {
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

      // Order must match the constructor; the three TextViews myDet, typeName and typeRisk could
      // be swapped without a compile error.
      return new ItemDetectionNetBinding((LinearLayout) rootView, itemLayout, myDet, typeIcon,
          typeName, typeRisk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
