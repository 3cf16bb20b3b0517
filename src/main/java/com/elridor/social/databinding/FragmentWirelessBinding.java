/*
 * Inflates fragment_wireless and binds two required TextViews, cancelLive and closeLive, under a
 * RelativeLayout root. inflate produces the root, and bind finds each child by ID. bind then
 * either constructs the holder or throws a NullPointerException naming the first absent ID.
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

public final class FragmentWirelessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelLive;

  @NonNull
  public final TextView closeLive;

  private FragmentWirelessBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelLive,
      @NonNull TextView closeLive) {
    this.rootView = rootView;
    this.cancelLive = cancelLive;
    this.closeLive = closeLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWirelessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWirelessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wireless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWirelessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // FragmentPrivacyDialogBinding looks up the same cancelLive and closeLive IDs. Each search
    // runs only beneath the rootView passed in, so the two layouts can reuse these IDs without
    // clashing.
    missingId: {
      id = R.id.cancelLive;
      TextView cancelLive = ViewBindings.findChildViewById(rootView, id);
      if (cancelLive == null) {
        break missingId;
      }

      id = R.id.closeLive;
      TextView closeLive = ViewBindings.findChildViewById(rootView, id);
      if (closeLive == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type passed to bind fails here
      // with ClassCastException.
      return new FragmentWirelessBinding((RelativeLayout) rootView, cancelLive, closeLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
