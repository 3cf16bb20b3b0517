/*
 * Binds a preview layout rooted in a LinearLayout that holds a PhotoView and a back ImageView,
 * both required. inflate builds the view and hands it to bind. bind finds each child by id and
 * throws with the name of the first id it cannot find, so callers get either a complete binding or
 * an exception.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityRedimagPrviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView phptoView;

  @NonNull
  public final ImageView titleBack;

  private ActivityRedimagPrviewBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView phptoView, @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.phptoView = phptoView;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedimagPrviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedimagPrviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the view is added
    // afterwards, which needs a non-null parent, and bind still receives the inflated root.
    View root = inflater.inflate(R.layout.activity_redimag_prview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedimagPrviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // phptoView is checked before titleBack, so if both are missing the message names phptoView.
      id = R.id.phptoView;
      PhotoView phptoView = ViewBindings.findChildViewById(rootView, id);
      if (phptoView == null) {
        break missingId;
      }

      id = R.id.titleBack;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivityRedimagPrviewBinding((LinearLayout) rootView, phptoView, titleBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
