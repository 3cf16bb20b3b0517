/*
 * Inflates the fragment_guide_1 layout and keeps typed references to its LinearLayout root and its
 * one TextView child. Both inflate overloads end in bind, which finds the child by ID and either
 * builds the holder or throws a NullPointerException naming the missing resource. Callers
 * therefore never receive a partly filled object.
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

public final class FragmentGuide1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeLive1;

  private FragmentGuide1Binding(@NonNull LinearLayout rootView, @NonNull TextView closeLive1) {
    this.rootView = rootView;
    this.closeLive1 = closeLive1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would then return the
    // parent rather than the layout's own root, and bind must receive that root. The parent, if
    // given, still supplies layout parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_guide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.closeLive1;
      TextView closeLive1 = ViewBindings.findChildViewById(rootView, id);
      if (closeLive1 == null) {
        break missingId;
      }

      return new FragmentGuide1Binding((LinearLayout) rootView, closeLive1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
