/*
 * Inflates fragment_guide_3 into a LinearLayout root and binds its single required TextView,
 * closeLive3. Inflation and binding are separate steps: inflate always calls bind on the new root.
 * bind can also be called alone to wrap a view tree inflated elsewhere, as long as that tree
 * carries the closeLive3 ID.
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

public final class FragmentGuide3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeLive3;

  private FragmentGuide3Binding(@NonNull LinearLayout rootView, @NonNull TextView closeLive3) {
    this.rootView = rootView;
    this.closeLive3 = closeLive3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guide_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide3Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID of the child
      // that was not found.
      id = R.id.closeLive3;
      TextView closeLive3 = ViewBindings.findChildViewById(rootView, id);
      if (closeLive3 == null) {
        break missingId;
      }

      return new FragmentGuide3Binding((LinearLayout) rootView, closeLive3);
    }
    // Reached only through the break, since a successful lookup returns from inside the labeled
    // block; getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
