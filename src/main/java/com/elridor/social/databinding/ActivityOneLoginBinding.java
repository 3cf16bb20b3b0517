/*
 * Binds the activity_one_login layout, exposing its text views and a CheckBox as typed final
 * fields. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * the ids in a fixed order and calls the private constructor only after all of them are found.
 * Unlike several other layouts, this one has no nested title binding, so every field comes from a
 * direct lookup. A missing id stops the lookups and is reported through a NullPointerException.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;

public final class ActivityOneLoginBinding implements ViewBinding {
  /**
   * Handed out by getRoot; matches the RelativeLayout cast performed in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeLive;

  /**
   * Typed CheckBox, so callers can read and set its checked state without casting.
   */
  @NonNull
  public final CheckBox loginCheck;

  @NonNull
  public final TextView onLoginPhone;

  @NonNull
  public final TextView onStartPhone;

  @NonNull
  public final TextView ueserPrivacyText;

  @NonNull
  public final TextView ueserRZText;

  @NonNull
  public final TextView ueserText;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check there.
   */
  private ActivityOneLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView closeLive,
      @NonNull CheckBox loginCheck, @NonNull TextView onLoginPhone, @NonNull TextView onStartPhone,
      @NonNull TextView ueserPrivacyText, @NonNull TextView ueserRZText,
      @NonNull TextView ueserText) {
    this.rootView = rootView;
    this.closeLive = closeLive;
    this.loginCheck = loginCheck;
    this.onLoginPhone = onLoginPhone;
    this.onStartPhone = onStartPhone;
    this.ueserPrivacyText = ueserPrivacyText;
    this.ueserRZText = ueserRZText;
    this.ueserText = ueserText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; addView below does it instead, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_one_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // closeLive is looked up first; if it and loginCheck are both missing, only closeLive is
      // named in the exception.
      id = R.id.closeLive;
      TextView closeLive = ViewBindings.findChildViewById(rootView, id);
      if (closeLive == null) {
        break missingId;
      }

      id = R.id.loginCheck;
      // The CheckBox type is inferred from the assignment, so a different view class under this id
      // throws ClassCastException.
      CheckBox loginCheck = ViewBindings.findChildViewById(rootView, id);
      if (loginCheck == null) {
        break missingId;
      }

      id = R.id.onLoginPhone;
      TextView onLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (onLoginPhone == null) {
        break missingId;
      }

      id = R.id.onStartPhone;
      TextView onStartPhone = ViewBindings.findChildViewById(rootView, id);
      if (onStartPhone == null) {
        break missingId;
      }

      id = R.id.ueserPrivacyText;
      TextView ueserPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (ueserPrivacyText == null) {
        break missingId;
      }

      id = R.id.ueserRZText;
      TextView ueserRZText = ViewBindings.findChildViewById(rootView, id);
      if (ueserRZText == null) {
        break missingId;
      }

      id = R.id.ueserText;
      TextView ueserText = ViewBindings.findChildViewById(rootView, id);
      if (ueserText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed, even when every lookup found
      // its view.
      return new ActivityOneLoginBinding((RelativeLayout) rootView, closeLive, loginCheck,
          onLoginPhone, onStartPhone, ueserPrivacyText, ueserRZText, ueserText);
    }
    // The full resource name goes into the message, e.g. "Missing required view with ID:
    // com.elridor.social:id/ueserRZText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
