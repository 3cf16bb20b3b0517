/*
 * Binds a layout rooted in a RelativeLayout with a TextView and an included title bar. inflate
 * creates the view and passes it to bind, which requires both ids. startLive is checked first,
 * then title, and the first one missing is named in the thrown NullPointerException. Otherwise the
 * title include is wrapped by ActivityTitleViewBinding.bind.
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

public final class ActivityResultFackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView startLive;

  /**
   * This is a nested binding for the include, so the title's own views are reached through it.
   */
  @NonNull
  public final ActivityTitleViewBinding title;

  private ActivityResultFackBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView startLive, @NonNull ActivityTitleViewBinding title) {
    this.rootView = rootView;
    this.startLive = startLive;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultFackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultFackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view to the parent is a separate step after inflation, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_result_fack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultFackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.startLive;
      TextView startLive = ViewBindings.findChildViewById(rootView, id);
      if (startLive == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ActivityTitleViewBinding binding_title = ActivityTitleViewBinding.bind(title);

      // The root cast expects the layout's top view to be a RelativeLayout.
      return new ActivityResultFackBinding((RelativeLayout) rootView, startLive, binding_title);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
