/*
 * Holds typed references to the child views of the activity_about layout so callers avoid repeated
 * ID lookups. Both inflate methods end in bind, which finds each required view by ID, wraps the
 * included title view in its own ActivityTitleViewBinding, and only then calls the private
 * constructor. An instance therefore exists only when every view was found; otherwise bind throws
 * before any object is built.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutLv;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ActivityTitleViewBinding title;

  /**
   * Private, so bind is the only way to create one, and every field is final and set once here.
   */
  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutLv,
      @NonNull TextView copyrightText, @NonNull TextView tipText,
      @NonNull ActivityTitleViewBinding title) {
    this.rootView = rootView;
    this.aboutLv = aboutLv;
    this.copyrightText = copyrightText;
    this.tipText = tipText;
    this.title = title;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout; it is the same view object that
   * bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and gives it no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the inflated layout root rather than the parent, which
    // bind needs; attaching is done by hand below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.aboutLv;
      TextView aboutLv = ViewBindings.findChildViewById(rootView, id);
      if (aboutLv == null) {
        break missingId;
      }

      id = R.id.copyrightText;
      TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightText == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ActivityTitleViewBinding binding_title = ActivityTitleViewBinding.bind(title);

      // The cast requires the layout root to be a RelativeLayout, otherwise a ClassCastException
      // escapes.
      return new ActivityAboutBinding((RelativeLayout) rootView, aboutLv, copyrightText, tipText,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
