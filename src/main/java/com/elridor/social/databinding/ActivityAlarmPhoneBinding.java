/*
 * Binds the activity_alarm_phone layout to three typed fields: two text views and the nested title
 * binding. The inflate overloads build the view tree and pass it to bind, which resolves
 * startLive, stopLive and title in that order. It throws on the first missing one, so a
 * constructed instance always has all three set.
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

public final class ActivityAlarmPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView startLive;

  @NonNull
  public final TextView stopLive;

  @NonNull
  public final ActivityTitleViewBinding title;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why the fields can be final
   * and marked non-null.
   */
  private ActivityAlarmPhoneBinding(@NonNull RelativeLayout rootView, @NonNull TextView startLive,
      @NonNull TextView stopLive, @NonNull ActivityTitleViewBinding title) {
    this.rootView = rootView;
    this.startLive = startLive;
    this.stopLive = stopLive;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; the manual addView below then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alarm_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmPhoneBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    // Leaving this block through break skips the return, so control falls through to the error
    // path with id set to the failed lookup; if stopLive is absent, the message names
    // R.id.stopLive and startLive is not reported.
    missingId: {
      id = R.id.startLive;
      TextView startLive = ViewBindings.findChildViewById(rootView, id);
      if (startLive == null) {
        break missingId;
      }

      id = R.id.stopLive;
      TextView stopLive = ViewBindings.findChildViewById(rootView, id);
      if (stopLive == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included title view is wrapped in its own binding before this one is built.
      ActivityTitleViewBinding binding_title = ActivityTitleViewBinding.bind(title);

      return new ActivityAlarmPhoneBinding((RelativeLayout) rootView, startLive, stopLive,
          binding_title);
    }
    // Converts the numeric ID into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
