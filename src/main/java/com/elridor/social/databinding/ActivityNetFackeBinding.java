/*
 * Wraps the activity_net_facke layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Either inflate overload builds the view tree from the layout
 * resource and passes the root to bind. bind looks up each required view in a fixed order and only
 * then calls the private constructor. If any id is absent, bind throws instead of returning, so an
 * instance exists only when every listed view and the nested title binding were found.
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

public final class ActivityNetFackeBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; its RelativeLayout type matches the cast that bind
   * applies to the inflated root.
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
  public final TextView newFinish;

  @NonNull
  public final TextView newProText;

  @NonNull
  public final ProgressBar newProgress;

  @NonNull
  public final LinearLayout newProgressLayout;

  @NonNull
  public final TextView newProgressTip;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * Holds a nested binding for the view under R.id.title rather than a plain view, so the views
   * inside it are reached through title's own fields.
   */
  @NonNull
  public final ActivityTitleViewBinding title;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private ActivityNetFackeBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView netLottie, @NonNull TextView netWifi10, @NonNull TextView netWifi2,
      @NonNull TextView netWifi5, @NonNull TextView netWifi8, @NonNull TextView newFinish,
      @NonNull TextView newProText, @NonNull ProgressBar newProgress,
      @NonNull LinearLayout newProgressLayout, @NonNull TextView newProgressTip,
      @NonNull LinearLayout progressLayout, @NonNull ActivityTitleViewBinding title) {
    this.rootView = rootView;
    this.netLottie = netLottie;
    this.netWifi10 = netWifi10;
    this.netWifi2 = netWifi2;
    this.netWifi5 = netWifi5;
    this.netWifi8 = netWifi8;
    this.newFinish = newFinish;
    this.newProText = newProText;
    this.newProgress = newProgress;
    this.newProgressLayout = newProgressLayout;
    this.newProgressTip = newProgressTip;
    this.progressLayout = progressLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetFackeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout
    // attributes on the root element take effect only once the caller adds the view to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetFackeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so parent only supplies layout params here and the
    // explicit addView below does the attaching; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_net_facke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetFackeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is
      // missing.
      id = R.id.netLottie;
      // The result type is inferred from the variable, so a view of another class under this id
      // fails with a ClassCastException rather than a null.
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

      id = R.id.newFinish;
      TextView newFinish = ViewBindings.findChildViewById(rootView, id);
      if (newFinish == null) {
        break missingId;
      }

      id = R.id.newProText;
      TextView newProText = ViewBindings.findChildViewById(rootView, id);
      if (newProText == null) {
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

      id = R.id.title;
      // Fetched as a plain View because it is passed whole to ActivityTitleViewBinding.bind
      // instead of being stored directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ActivityTitleViewBinding binding_title = ActivityTitleViewBinding.bind(title);

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNetFackeBinding((RelativeLayout) rootView, netLottie, netWifi10, netWifi2,
          netWifi5, netWifi8, newFinish, newProText, newProgress, newProgressLayout, newProgressTip,
          progressLayout, binding_title);
    }
    // getResourceName returns the full name, so the message reads like "Missing required view with
    // ID: com.elridor.social:id/netWifi5".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
