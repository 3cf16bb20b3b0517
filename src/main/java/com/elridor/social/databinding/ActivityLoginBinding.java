/*
 * Gives typed access to the views of R.layout.activity_login: the inflate overloads build the tree
 * and pass its root to bind, which looks up each of the seven required children by id, turns the
 * included title into its own binding, and only then calls the private constructor. If any child
 * is missing, bind throws and returns nothing, so a caller gets either every field filled or no
 * binding at all.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, and the cast runs only after every child lookup passes, so a
   * root of another type fails last, with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView etPhoneCode;

  @NonNull
  public final TextView getVerCode;

  @NonNull
  public final CheckBox loginCheck;

  /**
   * Holds the nested binding for the included title, not the raw View that bind found by id.
   */
  @NonNull
  public final ActivityTitleViewBinding title;

  @NonNull
  public final TextView ueserPrivacyText;

  @NonNull
  public final TextView ueserText;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPhone,
      @NonNull TextView etPhoneCode, @NonNull TextView getVerCode, @NonNull CheckBox loginCheck,
      @NonNull ActivityTitleViewBinding title, @NonNull TextView ueserPrivacyText,
      @NonNull TextView ueserText) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etPhoneCode = etPhoneCode;
    this.getVerCode = getVerCode;
    this.loginCheck = loginCheck;
    this.title = title;
    this.ueserPrivacyText = ueserPrivacyText;
    this.ueserText = ueserText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root stays detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout root itself; with true and
    // a parent it would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPhoneCode;
      TextView etPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneCode == null) {
        break missingId;
      }

      id = R.id.getVerCode;
      TextView getVerCode = ViewBindings.findChildViewById(rootView, id);
      if (getVerCode == null) {
        break missingId;
      }

      id = R.id.loginCheck;
      CheckBox loginCheck = ViewBindings.findChildViewById(rootView, id);
      if (loginCheck == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ActivityTitleViewBinding binding_title = ActivityTitleViewBinding.bind(title);

      id = R.id.ueserPrivacyText;
      TextView ueserPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (ueserPrivacyText == null) {
        break missingId;
      }

      id = R.id.ueserText;
      TextView ueserText = ViewBindings.findChildViewById(rootView, id);
      if (ueserText == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, etPhone, etPhoneCode, getVerCode,
          loginCheck, binding_title, ueserPrivacyText, ueserText);
    }
    // Only reached by a break, so id holds the first missing child; if loginCheck is absent, for
    // example, the message ends with '<package>:id/loginCheck' and ueserText is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
