/*
 * Turns the guide pay layout into a holder of its back image, list and three text views: inflate
 * inflates detached, attaches on request and passes the root to bind, which looks up the five
 * views in a fixed order, stops at the first missing one and reports its resource name, and
 * otherwise builds the holder with the root cast to LinearLayout. No view here comes from an
 * included layout, so no nested binding is built. The fields are final and set only by the private
 * constructor.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;

/**
 * Holds the views of R.layout.activity_guide_pay.
 */
public final class ActivityGuidePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * Only the RecyclerView itself is held; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final TextView goPlayText;

  @NonNull
  public final TextView ivPlayText;

  @NonNull
  public final TextView vipProtocol;

  private ActivityGuidePayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull RecyclerView dataList, @NonNull TextView goPlayText, @NonNull TextView ivPlayText,
      @NonNull TextView vipProtocol) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.dataList = dataList;
    this.goPlayText = goPlayText;
    this.ivPlayText = ivPlayText;
    this.vipProtocol = vipProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidePayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; a null parent with attachToParent throws.
    View root = inflater.inflate(R.layout.activity_guide_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidePayBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception names the first missing ID.
    int id;
    missingId: {
      id = R.id.backImg;
      // Each generic lookup returns the declared type; a view of another class under the id fails
      // with ClassCastException.
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.dataList;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.goPlayText;
      TextView goPlayText = ViewBindings.findChildViewById(rootView, id);
      if (goPlayText == null) {
        break missingId;
      }

      id = R.id.ivPlayText;
      TextView ivPlayText = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayText == null) {
        break missingId;
      }

      id = R.id.vipProtocol;
      TextView vipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (vipProtocol == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityGuidePayBinding((LinearLayout) rootView, backImg, dataList, goPlayText,
          ivPlayText, vipProtocol);
    }
    // Resolved through the root view's resources, so the message shows a form such as
    // package:id/vipProtocol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
