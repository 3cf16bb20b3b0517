/*
 * Gives typed access to the views of the activity_network_det layout. The inflate overloads turn
 * the layout resource into a view tree and forward its root to bind. bind resolves each required
 * id in a set order, wraps the view under R.id.title in its own binding, and passes everything to
 * the private constructor. A missing id ends the lookups at once and becomes a
 * NullPointerException naming that id, so a returned binding always has all of its fields set.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ActivityNetworkDetBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed RelativeLayout because bind casts the root to that class before
   * storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView netLottie;

  @NonNull
  public final TextView netWifi10;

  @NonNull
  public final TextView netWifi2;

  @NonNull
  public final TextView netWifi5;

  @NonNull
  public final TextView netWifi8;

  @NonNull
  public final TextView netWifiName;

  @NonNull
  public final TextView netWifiNameTip;

  @NonNull
  public final TextView newFinish;

  @NonNull
  public final ProgressBar newProgress;

  @NonNull
  public final LinearLayout newProgressLayout;

  @NonNull
  public final TextView newProgressTip;

  @NonNull
  public final TextView progressIng;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView startLive;

  /**
   * A child binding rather than a view; its contents are resolved by ActivityTitleViewBinding.bind
   * on the view found under R.id.title.
   */
  @NonNull
  public final ActivityTitleViewBinding title;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the final fields can hold
   * null.
   */
  private ActivityNetworkDetBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView netLottie, @NonNull TextView netWifi10, @NonNull TextView netWifi2,
      @NonNull TextView netWifi5, @NonNull TextView netWifi8, @NonNull TextView netWifiName,
      @NonNull TextView netWifiNameTip, @NonNull TextView newFinish, @NonNull ProgressBar newProgress,
      @NonNull LinearLayout newProgressLayout, @NonNull TextView newProgressTip,
      @NonNull TextView progressIng, @NonNull LinearLayout progressLayout,
      @NonNull TextView startLive, @NonNull ActivityTitleViewBinding title) {
    this.rootView = rootView;
    this.netLottie = netLottie;
    this.netWifi10 = netWifi10;
    this.netWifi2 = netWifi2;
    this.netWifi5 = netWifi5;
    this.netWifi8 = netWifi8;
    this.netWifiName = netWifiName;
    this.netWifiNameTip = netWifiNameTip;
    this.newFinish = newFinish;
    this.newProgress = newProgress;
    this.newProgressLayout = newProgressLayout;
    this.newProgressTip = newProgressTip;
    this.progressIng = progressIng;
    this.progressLayout = progressLayout;
    this.startLive = startLive;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkDetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent layout params until the caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only provides layout params here, and
    // addView below attaches the view when asked, which requires parent to be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_network_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkDetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first failure, so only one missing id is ever
      // reported.
      id = R.id.netLottie;
      // The target type comes from the assignment, so an id that resolves to a view of another
      // class throws ClassCastException instead of breaking out.
      LottieAnimationView netLottie = ViewBindings.findChildViewById(rootView, id);
      if (netLottie == null) {
        break missingId;
      }

      id = R.id.netWifi10;
      TextView netWifi10 = ViewBindings.findChildViewById(rootView, id);
      if (netWifi10 == null) {
        break missingId;
      }

      id = R.id.netWifi2;
      TextView netWifi2 = ViewBindings.findChildViewById(rootView, id);
      if (netWifi2 == null) {
        break missingId;
      }

      id = R.id.netWifi5;
      TextView netWifi5 = ViewBindings.findChildViewById(rootView, id);
      if (netWifi5 == null) {
        break missingId;
      }

      id = R.id.netWifi8;
      TextView netWifi8 = ViewBindings.findChildViewById(rootView, id);
      if (netWifi8 == null) {
        break missingId;
      }

      id = R.id.netWifiName;
      TextView netWifiName = ViewBindings.findChildViewById(rootView, id);
      if (netWifiName == null) {
        break missingId;
      }

      id = R.id.netWifiNameTip;
      TextView netWifiNameTip = ViewBindings.findChildViewById(rootView, id);
      if (netWifiNameTip == null) {
        break missingId;
      }

      id = R.id.newFinish;
      TextView newFinish = ViewBindings.findChildViewById(rootView, id);
      if (newFinish == null) {
        break missingId;
      }

      id = R.id.newProgress;
      ProgressBar newProgress = ViewBindings.findChildViewById(rootView, id);
      if (newProgress == null) {
        break missingId;
      }

      id = R.id.newProgressLayout;
      LinearLayout newProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (newProgressLayout == null) {
        break missingId;
      }

      id = R.id.newProgressTip;
      TextView newProgressTip = ViewBindings.findChildViewById(rootView, id);
      if (newProgressTip == null) {
        break missingId;
      }

      // Worked case: if both newProgressTip and progressIng are missing, the block is left at
      // newProgressTip, so progressIng is never looked up and is not named in the message.
      id = R.id.progressIng;
      TextView progressIng = ViewBindings.findChildViewById(rootView, id);
      if (progressIng == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.startLive;
      TextView startLive = ViewBindings.findChildViewById(rootView, id);
      if (startLive == null) {
        break missingId;
      }

      id = R.id.title;
      // Kept as a plain View since only the nested binding built from it is stored.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged.
      ActivityTitleViewBinding binding_title = ActivityTitleViewBinding.bind(title);

      // A root that is not a RelativeLayout makes this cast throw ClassCastException even though
      // every lookup succeeded.
      return new ActivityNetworkDetBinding((RelativeLayout) rootView, netLottie, netWifi10,
          netWifi2, netWifi5, netWifi8, netWifiName, netWifiNameTip, newFinish, newProgress,
          newProgressLayout, newProgressTip, progressIng, progressLayout, startLive, binding_title);
    }
    // The message carries the resource's full name, such as
    // "com.elridor.social:id/progressIng", not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception rather than a partly filled binding, so no field ever needs a null
    // check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
