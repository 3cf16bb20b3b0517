/*
 * Binds the title-bar layout to typed fields. inflate builds the view tree without attaching it,
 * adds it to a parent only when asked, then passes the root to bind. bind looks up each required
 * child by ID and either returns a binding holding them or throws, naming the missing view. The
 * fields are set once in the constructor and never change.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;

/**
 * Holds the views of R.layout.activity_title_view, the title bar that screens include with the id
 * title.
 */
public final class ActivityTitleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleText;

  private ActivityTitleViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView titleBack,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleBack = titleBack;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; a null parent with attachToParent throws.
    View root = inflater.inflate(R.layout.activity_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception names the first missing ID.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path
    // below, with id still holding the ID that failed.
    missingId: {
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

      // The cast requires the layout root to be a FrameLayout; passing any other root type to bind
      // throws ClassCastException.
      return new ActivityTitleViewBinding((FrameLayout) rootView, titleBack, titleText);
    }
    // getResourceName gives the full package:type/entry form, so a missing titleText is reported
    // with a name ending in id/titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
