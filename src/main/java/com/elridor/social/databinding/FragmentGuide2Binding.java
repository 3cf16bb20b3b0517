/*
 * Inflates fragment_guide_2 and exposes its LinearLayout root plus one required TextView,
 * closeLive2. Objects are built only through bind, which is reached directly or through either
 * inflate overload. bind succeeds only when that child is present under the root; otherwise the
 * ID's resource name goes into a NullPointerException.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;

public final class FragmentGuide2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeLive2;

  private FragmentGuide2Binding(@NonNull LinearLayout rootView, @NonNull TextView closeLive2) {
    this.rootView = rootView;
    this.closeLive2 = closeLive2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guide_2, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it; with false,
    // parent only shapes the layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.closeLive2;
      TextView closeLive2 = ViewBindings.findChildViewById(rootView, id);
      if (closeLive2 == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new FragmentGuide2Binding((LinearLayout) rootView, closeLive2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
