/*
 * Binds R.layout.activity_login_code: bind checks four children in turn (etCode, loginText,
 * tipText, then the included title) and builds the binding only when all are present, while
 * inflate just produces the root for it. The title is the only child stored as a nested binding
 * rather than as a view.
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
import com.elridor.social.widget.RoomEncryptionInputView;

public final class ActivityLoginCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById returns this already typed, so a view of another class under etCode fails
   * with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RoomEncryptionInputView etCode;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ActivityTitleViewBinding title;

  private ActivityLoginCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RoomEncryptionInputView etCode, @NonNull TextView loginText,
      @NonNull TextView tipText, @NonNull ActivityTitleViewBinding title) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.loginText = loginText;
    this.tipText = tipText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; attaching waits for the
    // attachToParent check.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.etCode;
      RoomEncryptionInputView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.loginText;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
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

      return new ActivityLoginCodeBinding((LinearLayout) rootView, etCode, loginText, tipText,
          binding_title);
    }
    // Reached only after a break; with etCode and loginText present but tipText absent, id still
    // holds R.id.tipText, the message names it, and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
