/*
 * Inflates item_detection_foo and wraps its LinearLayout root; no children are bound, so the
 * holder exposes only getRoot.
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

public final class ItemDetectionFooBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDetectionFooBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetectionFooBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetectionFooBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detection_foo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetectionFooBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit null test is the only check. It throws the same
    // exception type as the other bindings' missing-view case, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout fails this cast with ClassCastException.
    return new ItemDetectionFooBinding((LinearLayout) rootView);
  }
}
