/*
 * Holds typed references for the item_red_menu layout, whose root is a RelativeLayout rather than
 * a LinearLayout. Callers get an instance from one of the inflate methods, or from bind on an
 * existing tree. bind looks up three children in order and either returns a complete holder or
 * throws, naming the first missing id.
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

public final class ItemRedMenuBinding implements ViewBinding {
  /**
   * The root returned by getRoot; its RelativeLayout type is enforced by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView redDetectionGo;

  @NonNull
  public final ImageView redDetectionItemBg;

  @NonNull
  public final TextView redDetectionItemName;

  private ItemRedMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView redDetectionGo,
      @NonNull ImageView redDetectionItemBg, @NonNull TextView redDetectionItemName) {
    this.rootView = rootView;
    this.redDetectionGo = redDetectionGo;
    this.redDetectionItemBg = redDetectionItemBg;
    this.redDetectionItemName = redDetectionItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; the addView below
    // attaches, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_red_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step records the id before searching, so that the error path can name whichever lookup
    // failed.
    missingId: {
      id = R.id.redDetectionGo;
      TextView redDetectionGo = ViewBindings.findChildViewById(rootView, id);
      if (redDetectionGo == null) {
        break missingId;
      }

      id = R.id.redDetectionItemBg;
      ImageView redDetectionItemBg = ViewBindings.findChildViewById(rootView, id);
      if (redDetectionItemBg == null) {
        break missingId;
      }

      id = R.id.redDetectionItemName;
      TextView redDetectionItemName = ViewBindings.findChildViewById(rootView, id);
      if (redDetectionItemName == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if bind is given a tree whose root has
      // another type, even when every child was found.
      return new ItemRedMenuBinding((RelativeLayout) rootView, redDetectionGo, redDetectionItemBg,
          redDetectionItemName);
    }
    // For example, a missing redDetectionItemName leaves id at R.id.redDetectionItemName, and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
