/*
 * Holds typed references to the views of the item_guide_pay_view layout, so callers read fields
 * instead of looking up children by id. Either inflate overload builds the layout and hands its
 * root to bind. bind can also take a tree inflated elsewhere; it resolves each required child in a
 * fixed order and only then builds the holder. Every field is final and set once in the private
 * constructor, so a holder either has all its views or is never created.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;

public final class ItemGuidePayViewBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as the public rootView field, because bind fills both
   * from the one root view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RelativeLayout bottomImage;

  @NonNull
  public final TextView priceTip;

  /**
   * This is not a child lookup: bind casts the root itself into this field, so it always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rootViewBg;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView typeNewPrice;

  @NonNull
  public final TextView typePrice;

  @NonNull
  public final TextView typePriceSymbol;

  private ItemGuidePayViewBinding(@NonNull LinearLayout rootView_,
      @NonNull RelativeLayout bottomImage, @NonNull TextView priceTip,
      @NonNull LinearLayout rootView, @NonNull RelativeLayout rootViewBg,
      @NonNull TextView typeName, @NonNull TextView typeNewPrice, @NonNull TextView typePrice,
      @NonNull TextView typePriceSymbol) {
    this.rootView_ = rootView_;
    this.bottomImage = bottomImage;
    this.priceTip = priceTip;
    this.rootView = rootView;
    this.rootViewBg = rootViewBg;
    this.typeName = typeName;
    this.typeNewPrice = typeNewPrice;
    this.typePrice = typePrice;
    this.typePriceSymbol = typePriceSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemGuidePayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent and
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidePayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root's layout params are built for that
    // parent. The attach is done separately below, which means a true attachToParent with a null
    // parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_guide_pay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidePayViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.bottomImage;
      RelativeLayout bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.priceTip;
      TextView priceTip = ViewBindings.findChildViewById(rootView, id);
      if (priceTip == null) {
        break missingId;
      }

      // The root view is reused here rather than searched for. This cast throws ClassCastException
      // if the layout root is not a LinearLayout, and it does so before the remaining lookups run.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      id = R.id.rootViewBg;
      RelativeLayout rootViewBg = ViewBindings.findChildViewById(rootView, id);
      if (rootViewBg == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.typeNewPrice;
      TextView typeNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (typeNewPrice == null) {
        break missingId;
      }

      id = R.id.typePrice;
      TextView typePrice = ViewBindings.findChildViewById(rootView, id);
      if (typePrice == null) {
        break missingId;
      }

      id = R.id.typePriceSymbol;
      TextView typePriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (typePriceSymbol == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded. The root is cast again for
      // rootView_, so both root fields hold one object.
      return new ItemGuidePayViewBinding((LinearLayout) rootView, bottomImage, priceTip,
          rootViewLayout, rootViewBg, typeName, typeNewPrice, typePrice, typePriceSymbol);
    }
    // id still holds the resource of the failed lookup. For example, if priceTip is absent, id is
    // R.id.priceTip, the later ids are never searched, and the message names it in the form
    // package:id/priceTip. An exception is thrown rather than returning a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
