/*
 * Turns the connect layout into a holder of its email text and included title: inflate inflates
 * detached, attaches on request and hands the root to bind, which looks the two views up in order,
 * builds the title's binding from the included root and throws with the first missing view's
 * resource name. The fields are final and set only by the private constructor.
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

/**
 * Holds the views of R.layout.activity_connect.
 */
public final class ActivityConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailText;

  /**
   * Built by ActivityTitleViewBinding.bind, so its views are looked up under the included title
   * root.
   */
  @NonNull
  public final ActivityTitleViewBinding title;

  private ActivityConnectBinding(@NonNull LinearLayout rootView, @NonNull TextView emailText,
      @NonNull ActivityTitleViewBinding title) {
    this.rootView = rootView;
    this.emailText = emailText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; a null parent with attachToParent throws.
    View root = inflater.inflate(R.layout.activity_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception names the first missing ID.
    int id;
    missingId: {
      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind throws on its own if the included layout lacks a required view.
      ActivityTitleViewBinding binding_title = ActivityTitleViewBinding.bind(title);

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityConnectBinding((LinearLayout) rootView, emailText, binding_title);
    }
    // Resolved through the root view's resources, so the message shows a form such as
    // package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
