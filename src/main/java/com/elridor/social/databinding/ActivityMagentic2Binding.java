/*
 * Wraps the activity_magentic_2 layout, whose binding keeps only its LinearLayout root and no
 * child views, so bind does no id lookups.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elridor.social.R;

public final class ActivityMagentic2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMagentic2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagentic2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagentic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_magentic_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagentic2Binding bind(@NonNull View rootView) {
    // The only check bind makes; a null root fails here with the message 'rootView' rather than
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException at this cast.
    return new ActivityMagentic2Binding((LinearLayout) rootView);
  }
}
