/*
 * Binds R.layout.activity_magnetic, a RelativeLayout holding a Lottie animation view, a progress
 * bar, two LinearLayout containers, several text views and the included title. bind resolves the
 * ten children one by one and stops at the first absent id; only a complete set reaches the
 * private constructor, whose public final fields then expose the views to callers directly. The
 * inflate overloads do no lookups themselves and always end in bind.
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

public final class ActivityMagneticBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Lottie library's animation view, so the layout must use that class under
   * netLottie for the typed lookup to succeed.
   */
  @NonNull
  public final LottieAnimationView netLottie;

  @NonNull
  public final TextView netWifiName;

  @NonNull
  public final TextView netWifiNameTip;

  @NonNull
  public final TextView newFinish;

  @NonNull
  public final ProgressBar newProgress;

  /**
   * newProgressLayout and progressLayout are distinct ids; both must be present, and each goes
   * into its own field.
   */
  @NonNull
  public final LinearLayout newProgressLayout;

  @NonNull
  public final TextView newProgressTip;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView startLive;

  @NonNull
  public final ActivityTitleViewBinding title;

  /**
   * Only bind calls this, so every argument has already passed its null check; the references are
   * stored as passed.
   */
  private ActivityMagneticBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView netLottie, @NonNull TextView netWifiName,
      @NonNull TextView netWifiNameTip, @NonNull TextView newFinish,
      @NonNull ProgressBar newProgress, @NonNull LinearLayout newProgressLayout,
      @NonNull TextView newProgressTip, @NonNull LinearLayout progressLayout,
      @NonNull TextView startLive, @NonNull ActivityTitleViewBinding title) {
    this.rootView = rootView;
    this.netLottie = netLottie;
    this.netWifiName = netWifiName;
    this.netWifiNameTip = netWifiNameTip;
    this.newFinish = newFinish;
    this.newProgress = newProgress;
    this.newProgressLayout = newProgressLayout;
    this.newProgressTip = newProgressTip;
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
  public static ActivityMagneticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagneticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the layout root even when a parent
    // is given, which is the view bind needs as its search root.
    View root = inflater.inflate(R.layout.activity_magnetic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagneticBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    // Lookups run in alphabetical order of id name, which decides what is reported when several
    // views are absent: with both newProgress and startLive missing, the break comes at
    // newProgress and startLive is never checked.
    missingId: {
      id = R.id.netLottie;
      LottieAnimationView netLottie = ViewBindings.findChildViewById(rootView, id);
      if (netLottie == null) {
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
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built only after title passes its null check and before the constructor call, so a missing
      // title never reaches the nested bind.
      ActivityTitleViewBinding binding_title = ActivityTitleViewBinding.bind(title);

      return new ActivityMagneticBinding((RelativeLayout) rootView, netLottie, netWifiName,
          netWifiNameTip, newFinish, newProgress, newProgressLayout, newProgressTip, progressLayout,
          startLive, binding_title);
    }
    // getResourceName turns the saved id into package:type/entry form, e.g.
    // '<package>:id/newProgress' for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
