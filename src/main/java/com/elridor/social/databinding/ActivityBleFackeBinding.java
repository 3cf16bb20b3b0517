/*
 * Provides typed, non-null fields for the views of the activity_ble_facke layout: an animation
 * view, four netWifi text views, finish and progress text, a ProgressBar with its layouts, and the
 * nested title binding. inflate builds the tree from the layout resource and hands its root to
 * bind. bind looks up twelve IDs in a fixed order and throws a NullPointerException naming the
 * first one that is missing. Only when all are present does it call the private constructor, so no
 * partly filled binding can exist.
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

public final class ActivityBleFackeBinding implements ViewBinding {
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
   * Nested binding for the included title layout, built inside bind from the view found under
   * R.id.title.
   */
  @NonNull
  public final ActivityTitleViewBinding title;

  /**
   * Reachable only from bind, which guarantees every argument is non-null before this runs.
   */
  private ActivityBleFackeBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView netLottie, @NonNull TextView netWifi10,
      @NonNull TextView netWifi2, @NonNull TextView netWifi5, @NonNull TextView netWifi8,
      @NonNull TextView newFinish, @NonNull TextView newProText, @NonNull ProgressBar newProgress,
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

  /**
   * Covariant override: callers get the RelativeLayout root directly without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleFackeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root stays free and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleFackeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's own root instead of the
    // parent, which bind needs; attaching is done separately.
    View root = inflater.inflate(R.layout.activity_ble_facke, parent, false);
    // A true flag with a null parent makes addView throw, so callers must pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleFackeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    // The lookup order fixes which ID appears in the error when several are absent; for example,
    // with netWifi2 and newProgress both missing, netWifi2 is reported because it is checked
    // first.
    missingId: {
      id = R.id.netLottie;
      // The generic lookup casts to LottieAnimationView at this assignment, so a view of another
      // type under this ID throws ClassCastException instead of returning null.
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
      // As with the other lookups, the declared type is enforced by the assignment cast, here
      // ProgressBar.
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
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included title view is turned into its own binding from the plain View found above.
      ActivityTitleViewBinding binding_title = ActivityTitleViewBinding.bind(title);

      // The cast requires the layout root to be a RelativeLayout; if it is not, a
      // ClassCastException escapes.
      return new ActivityBleFackeBinding((RelativeLayout) rootView, netLottie, netWifi10, netWifi2,
          netWifi5, netWifi8, newFinish, newProText, newProgress, newProgressLayout, newProgressTip,
          progressLayout, binding_title);
    }
    // Reached only by break, with id left at the lookup that failed; getResourceName turns that
    // integer into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
