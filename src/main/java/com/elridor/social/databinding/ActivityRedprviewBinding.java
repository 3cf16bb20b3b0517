/*
 * Binds a layout rooted in a RelativeLayout with two ImageViews, a back ImageView and a TextView,
 * all required. The inflate overloads produce the view and call bind. bind checks the four ids in
 * declaration order and throws a NullPointerException naming the first one missing. Otherwise it
 * builds the binding through the private constructor.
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

public final class ActivityRedprviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewMb;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this constructor, after confirming that each view is non-null.
   */
  private ActivityRedprviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageViewMb, @NonNull ImageView titleBack, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewMb = imageViewMb;
    this.titleBack = titleBack;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedprviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedprviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the view is added to the parent after inflation, which needs a
    // non-null parent. bind then receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_redprview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedprviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups search below rootView. Each one sets id first, so a break leaves id on the view
      // that was not found.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewMb;
      ImageView imageViewMb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMb == null) {
        break missingId;
      }

      id = R.id.titleBack;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityRedprviewBinding((RelativeLayout) rootView, imageView, imageViewMb,
          titleBack, titleText);
    }
    // Reached only when a lookup above returned null; the id's resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
