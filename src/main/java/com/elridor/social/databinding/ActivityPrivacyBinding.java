/*
 * Binds the activity_privacy layout, whose only required view is the title, held as a nested
 * binding. bind resolves R.id.title, wraps it with ActivityTitleViewBinding.bind and returns the
 * binding, or throws a NullPointerException when the title is missing.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityTitleViewBinding title;

  private ActivityPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityTitleViewBinding title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; addView below does the attaching and needs
    // parent non-null.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.title;
      // This is the only lookup, so any missing-view exception from this method names the title
      // id.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ActivityTitleViewBinding binding_title = ActivityTitleViewBinding.bind(title);

      // The cast requires the root to be a LinearLayout.
      return new ActivityPrivacyBinding((LinearLayout) rootView, binding_title);
    }
    // For a missing title the message reads "Missing required view with ID:
    // com.elridor.social:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
