/*
 * Binds a layout rooted in a RelativeLayout that holds one ImageView and an included title bar,
 * wrapped as an ActivityTitleViewBinding. Both inflate overloads end in bind. bind finds
 * startReflective and then the title include by id, and throws with the resource name of the first
 * one missing.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;

public final class ActivityReflectiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView startReflective;

  /**
   * This field holds the nested binding built from the include's root, not the raw View.
   */
  @NonNull
  public final ActivityTitleViewBinding title;

  private ActivityReflectiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView startReflective, @NonNull ActivityTitleViewBinding title) {
    this.rootView = rootView;
    this.startReflective = startReflective;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReflectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReflectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The optional addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reflective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReflectiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.startReflective;
      ImageView startReflective = ViewBindings.findChildViewById(rootView, id);
      if (startReflective == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root was found by the title id.
      ActivityTitleViewBinding binding_title = ActivityTitleViewBinding.bind(title);

      // This cast requires the layout root to be a RelativeLayout.
      return new ActivityReflectiveBinding((RelativeLayout) rootView, startReflective,
          binding_title);
    }
    // getResourceName turns the last assigned id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
