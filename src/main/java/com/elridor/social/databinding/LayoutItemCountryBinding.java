/*
 * Gives typed access to the layout_item_country layout: a ShapeImageView from shapeimageviewlib
 * and two TextViews under a RelativeLayout root. inflate creates the tree and delegates to bind.
 * bind resolves the three children by their snake_case ids into camelCase fields, and builds the
 * holder only when all are present.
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
import com.flyjingfish.shapeimageviewlib.ShapeImageView;

public final class LayoutItemCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeImageView ivCountryFlag;

  @NonNull
  public final TextView tvCountryCallCode;

  @NonNull
  public final TextView tvCountryName;

  private LayoutItemCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeImageView ivCountryFlag, @NonNull TextView tvCountryCallCode,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.ivCountryFlag = ivCountryFlag;
    this.tvCountryCallCode = tvCountryCallCode;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params for parent; addView
    // below attaches it, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCountryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups follow declaration order, and the first null exits the labeled block with id naming
    // that view.
    missingId: {
      id = R.id.iv_country_flag;
      // A view of another type under this id throws ClassCastException at this assignment, not a
      // missing-view error.
      ShapeImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.tv_country_call_code;
      TextView tvCountryCallCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCallCode == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound tree's root is not a RelativeLayout.
      return new LayoutItemCountryBinding((RelativeLayout) rootView, ivCountryFlag,
          tvCountryCallCode, tvCountryName);
    }
    // For example, a missing tv_country_call_code leaves id at R.id.tv_country_call_code, so
    // tv_country_name is never searched and the message names the call code view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
