/*
 * Inflates fragment_privacy_dialog and binds three required TextViews, cancelLive, closeLive and
 * privacyText, beneath a RelativeLayout root. Either inflate overload leads to bind, which
 * searches for the children in that order. bind hands all three to the private constructor only
 * when none is missing; a missing one becomes a NullPointerException carrying its resource name.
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

public final class FragmentPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelLive;

  @NonNull
  public final TextView closeLive;

  @NonNull
  public final TextView privacyText;

  /**
   * Only bind calls this, once every lookup has succeeded, so all three public fields are non-null
   * from construction on.
   */
  private FragmentPrivacyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelLive, @NonNull TextView closeLive, @NonNull TextView privacyText) {
    this.rootView = rootView;
    this.cancelLive = cancelLive;
    this.closeLive = closeLive;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Order matters only for the error: if closeLive and privacyText are both missing, the message
    // names closeLive, because the search stops at the first break.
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

      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      return new FragmentPrivacyDialogBinding((RelativeLayout) rootView, cancelLive, closeLive,
          privacyText);
    }
    // Reached only after a break; id still holds the ID assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
