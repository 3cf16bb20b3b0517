/*
 * Wraps the item_pay_way layout in a holder with one final field per child; the layout is a
 * LinearLayout root holding two images, a label and a RelativeLayout. inflate creates the tree and
 * bind resolves the four children in a fixed order. bind throws on the first absent child, so a
 * holder is made only when all four exist.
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

public final class ItemPayWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chexPayBg;

  @NonNull
  public final ImageView chexPayImg;

  @NonNull
  public final TextView chexPayName;

  /**
   * A RelativeLayout, not a TextView; bind looks it up and stores it as a RelativeLayout, so code
   * using it gets a container.
   */
  @NonNull
  public final RelativeLayout wxPayText;

  private ItemPayWayBinding(@NonNull LinearLayout rootView, @NonNull ImageView chexPayBg,
      @NonNull ImageView chexPayImg, @NonNull TextView chexPayName,
      @NonNull RelativeLayout wxPayText) {
    this.rootView = rootView;
    this.chexPayBg = chexPayBg;
    this.chexPayImg = chexPayImg;
    this.chexPayName = chexPayName;
    this.wxPayText = wxPayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root is returned unattached and must be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView below does the attaching, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayWayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in declaration order, and the first null leaves the labeled block, so later ids
    // are not searched.
    missingId: {
      id = R.id.chexPayBg;
      ImageView chexPayBg = ViewBindings.findChildViewById(rootView, id);
      if (chexPayBg == null) {
        break missingId;
      }

      id = R.id.chexPayImg;
      ImageView chexPayImg = ViewBindings.findChildViewById(rootView, id);
      if (chexPayImg == null) {
        break missingId;
      }

      id = R.id.chexPayName;
      TextView chexPayName = ViewBindings.findChildViewById(rootView, id);
      if (chexPayName == null) {
        break missingId;
      }

      id = R.id.wxPayText;
      RelativeLayout wxPayText = ViewBindings.findChildViewById(rootView, id);
      if (wxPayText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a tree whose root is not a
      // LinearLayout.
      return new ItemPayWayBinding((LinearLayout) rootView, chexPayBg, chexPayImg, chexPayName,
          wxPayText);
    }
    // With chexPayName missing, id is R.id.chexPayName and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
