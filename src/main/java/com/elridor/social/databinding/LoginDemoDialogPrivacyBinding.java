/*
 * Binds the login_demo_dialog_privacy layout, a RelativeLayout root with two Buttons, to a holder
 * with final fields. inflate creates the tree and calls bind. bind looks up the cancel button
 * before the ensure button and throws, naming the first one missing.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;

public final class LoginDemoDialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.login_demo_privace_cancel; bind fails if the tree has no view with
   * exactly that id.
   */
  @NonNull
  public final Button loginDemoPrivaceCancel;

  @NonNull
  public final Button loginDemoPrivacyEnsure;

  private LoginDemoDialogPrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button loginDemoPrivaceCancel, @NonNull Button loginDemoPrivacyEnsure) {
    this.rootView = rootView;
    this.loginDemoPrivaceCancel = loginDemoPrivaceCancel;
    this.loginDemoPrivacyEnsure = loginDemoPrivacyEnsure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDemoDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDemoDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params for parent; the
    // addView below attaches, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.login_demo_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDemoDialogPrivacyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If the cancel button is absent, id stays R.id.login_demo_privace_cancel, the ensure button
    // is never searched, and the message names the cancel id.
    missingId: {
      id = R.id.login_demo_privace_cancel;
      Button loginDemoPrivaceCancel = ViewBindings.findChildViewById(rootView, id);
      if (loginDemoPrivaceCancel == null) {
        break missingId;
      }

      id = R.id.login_demo_privacy_ensure;
      Button loginDemoPrivacyEnsure = ViewBindings.findChildViewById(rootView, id);
      if (loginDemoPrivacyEnsure == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound tree's root is not a RelativeLayout,
      // even with both buttons found.
      return new LoginDemoDialogPrivacyBinding((RelativeLayout) rootView, loginDemoPrivaceCancel,
          loginDemoPrivacyEnsure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
