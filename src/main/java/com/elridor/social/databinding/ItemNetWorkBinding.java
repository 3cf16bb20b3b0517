/*
 * Gives typed access to the seven named children of the item_net_work layout, which is rooted at a
 * LinearLayout. The inflate overloads create the tree and delegate to bind. bind resolves the
 * children in declaration order and stops at the first absent one, so no holder exists with a gap.
 * The holder keeps final references, so its fields stay tied to the one tree it was bound to.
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

public final class ItemNetWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView devTypeIcon;

  /**
   * A LinearLayout looked up by id just like the leaf views; distanceText is searched for from the
   * root, not from inside this layout.
   */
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

  private ItemNetWorkBinding(@NonNull LinearLayout rootView, @NonNull ImageView devTypeIcon,
      @NonNull LinearLayout distanceLay, @NonNull TextView distanceText,
      @NonNull RelativeLayout itemLayout, @NonNull ImageView typeIcon, @NonNull TextView typeName,
      @NonNull TextView typeRisk) {
    this.rootView = rootView;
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
  public static ItemNetWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params, and the caller attaches the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params for parent;
    // attaching happens only through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_net_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetWorkBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step stores the id before searching, so that when a lookup returns null the labeled
    // break leaves id naming exactly that view.
    missingId: {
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

      // Reached only after all seven lookups succeed. The root cast throws ClassCastException if
      // the bound tree's root is not a LinearLayout.
      return new ItemNetWorkBinding((LinearLayout) rootView, devTypeIcon, distanceLay, distanceText,
          itemLayout, typeIcon, typeName, typeRisk);
    }
    // For example, if typeIcon is absent, id is R.id.typeIcon, typeName and typeRisk are never
    // searched, and the exception text ends with typeIcon's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
