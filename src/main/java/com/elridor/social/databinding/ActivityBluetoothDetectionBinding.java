/*
 * Exposes the views of the activity_bluetooth_detection layout as final, non-null fields so
 * activity code can update the animation, the netWifi labels, the progress views and the start
 * control directly. The two inflate overloads build the view tree from the layout resource,
 * optionally attach it to a parent, and pass the root to bind. bind resolves fifteen IDs in a
 * fixed order, builds the nested title binding, and throws a NullPointerException naming the first
 * missing ID. It differs from ActivityBleFackeBinding by adding netWifiName, netWifiNameTip,
 * progressIng and startLive and dropping newProText.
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

public final class ActivityBluetoothDetectionBinding implements ViewBinding {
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
   * Typed access to the included title layout, created by ActivityTitleViewBinding.bind from the
   * view under R.id.title.
   */
  @NonNull
  public final ActivityTitleViewBinding title;

  /**
   * Only bind calls this, after all fifteen lookups have returned non-null, so every final field
   * is set exactly once with a real view.
   */
  private ActivityBluetoothDetectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView netLottie, @NonNull TextView netWifi10,
      @NonNull TextView netWifi2, @NonNull TextView netWifi5, @NonNull TextView netWifi8,
      @NonNull TextView netWifiName, @NonNull TextView netWifiNameTip, @NonNull TextView newFinish,
      @NonNull ProgressBar newProgress, @NonNull LinearLayout newProgressLayout,
      @NonNull TextView newProgressTip, @NonNull TextView progressIng,
      @NonNull LinearLayout progressLayout, @NonNull TextView startLive,
      @NonNull ActivityTitleViewBinding title) {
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

  /**
   * Returns the layout root that was passed to bind, typed as RelativeLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the inflated root rather than the parent; the
    // parent, if any, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.activity_bluetooth_detection, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothDetectionBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    // The checks follow the field order, so with several IDs missing only the earliest is
    // reported; for example, if netWifiNameTip and startLive are both absent, the message names
    // netWifiNameTip.
    missingId: {
      id = R.id.netLottie;
      // The generic lookup casts at this assignment, so a view of the wrong type under this ID
      // throws ClassCastException rather than reaching the null check.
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
      // Looked up as a plain View because it holds an included layout; the next line builds the
      // nested binding from it.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ActivityTitleViewBinding binding_title = ActivityTitleViewBinding.bind(title);

      // Casting the root to RelativeLayout assumes that is the layout's top element; any other
      // type throws ClassCastException here.
      return new ActivityBluetoothDetectionBinding((RelativeLayout) rootView, netLottie, netWifi10,
          netWifi2, netWifi5, netWifi8, netWifiName, netWifiNameTip, newFinish, newProgress,
          newProgressLayout, newProgressTip, progressIng, progressLayout, startLive, binding_title);
    }
    // id still holds the lookup that broke out of the block; getResourceName turns it into the
    // resource's full name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
