/*
 * Turns the bluetooth tracker layout into a holder of its views: inflate always inflates detached,
 * attaches on request and hands the root to bind, which resolves each required view in a fixed
 * order, builds the included title's own binding from the title view, and throws with the resource
 * name of the first view it cannot find. The fields are final and set only by the private
 * constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.elridor.social.R;

/**
 * Holds the views of R.layout.activity_bluetooth_tracker.
 */
public final class ActivityBluetoothTrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bleDistance;

  @NonNull
  public final TextView bleName;

  @NonNull
  public final LottieAnimationView netLottie;

  /**
   * Binding of the included title layout, resolved relative to the view whose id is title.
   */
  @NonNull
  public final ActivityTitleViewBinding title;

  private ActivityBluetoothTrackerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bleDistance, @NonNull TextView bleName,
      @NonNull LottieAnimationView netLottie, @NonNull ActivityTitleViewBinding title) {
    this.rootView = rootView;
    this.bleDistance = bleDistance;
    this.bleName = bleName;
    this.netLottie = netLottie;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; a null parent with attachToParent throws.
    View root = inflater.inflate(R.layout.activity_bluetooth_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothTrackerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception names the first missing ID.
    int id;
    missingId: {
      id = R.id.bleDistance;
      TextView bleDistance = ViewBindings.findChildViewById(rootView, id);
      if (bleDistance == null) {
        break missingId;
      }

      id = R.id.bleName;
      TextView bleName = ViewBindings.findChildViewById(rootView, id);
      if (bleName == null) {
        break missingId;
      }

      id = R.id.netLottie;
      LottieAnimationView netLottie = ViewBindings.findChildViewById(rootView, id);
      if (netLottie == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind also throws if the included layout lacks one of its own required views.
      ActivityTitleViewBinding binding_title = ActivityTitleViewBinding.bind(title);

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityBluetoothTrackerBinding((LinearLayout) rootView, bleDistance, bleName,
          netLottie, binding_title);
    }
    // The name comes from the root view's resources, giving a form such as package:id/bleName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
