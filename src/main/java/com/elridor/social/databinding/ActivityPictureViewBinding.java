/*
 * Binds the activity_picture_view layout, whose root is a LinearLayout holding a text view, a back
 * image and a ViewPager2. The inflate overloads inflate the layout and forward the root to bind,
 * which resolves the three ids in order or throws a NullPointerException for the first missing
 * one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elridor.social.R;

public final class ActivityPictureViewBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the RelativeLayout roots of the other layouts here, because bind
   * casts this root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textview;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityPictureViewBinding(@NonNull LinearLayout rootView, @NonNull TextView textview,
      @NonNull ImageView titleBack, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.textview = textview;
    this.titleBack = titleBack;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.titleBack;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // A view under this id that is not a ViewPager2 throws ClassCastException here rather than
      // breaking out of the block.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityPictureViewBinding((LinearLayout) rootView, textview, titleBack, viewpager);
    }
    // For a missing pager, the message reads "Missing required view with ID:
    // com.elridor.social:id/viewpager".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception instead of a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
