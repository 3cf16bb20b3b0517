/*
 * Binds R.layout.activity_magnetic_result to eight typed children plus its RelativeLayout root.
 * bind walks the ids in a fixed order, wraps the included title in its own binding, and returns a
 * filled instance only when every lookup succeeds; otherwise it throws with the first missing id's
 * resource name. inflate only creates the tree and optionally attaches it before handing the root
 * to bind.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ActivityMagneticResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView magenTip;

  @NonNull
  public final ImageView magenticBg;

  @NonNull
  public final TextView magenticStatText;

  @NonNull
  public final TextView magenticTip;

  @NonNull
  public final TextView magenticUtText;

  /**
   * Uses the same R.id.netLottie as the magnetic screen's binding; this causes no clash because
   * each bind searches only under the root it is given.
   */
  @NonNull
  public final LottieAnimationView netLottie;

  @NonNull
  public final TextView textGauss;

  @NonNull
  public final ActivityTitleViewBinding title;

  /**
   * Private; bind is the single caller, passing the root cast to RelativeLayout and the nested
   * title binding.
   */
  private ActivityMagneticResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView magenTip, @NonNull ImageView magenticBg,
      @NonNull TextView magenticStatText, @NonNull TextView magenticTip,
      @NonNull TextView magenticUtText, @NonNull LottieAnimationView netLottie,
      @NonNull TextView textGauss, @NonNull ActivityTitleViewBinding title) {
    this.rootView = rootView;
    this.magenTip = magenTip;
    this.magenticBg = magenticBg;
    this.magenticStatText = magenticStatText;
    this.magenticTip = magenticTip;
    this.magenticUtText = magenticUtText;
    this.netLottie = netLottie;
    this.textGauss = textGauss;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagneticResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagneticResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches during inflation, so the returned view is always the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_magnetic_result, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagneticResultBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    // Each child is checked right after its lookup; with everything present but textGauss, six
    // lookups succeed, id ends as R.id.textGauss and title is never looked up.
    missingId: {
      id = R.id.magenTip;
      TextView magenTip = ViewBindings.findChildViewById(rootView, id);
      if (magenTip == null) {
        break missingId;
      }

      id = R.id.magenticBg;
      ImageView magenticBg = ViewBindings.findChildViewById(rootView, id);
      if (magenticBg == null) {
        break missingId;
      }

      id = R.id.magenticStatText;
      TextView magenticStatText = ViewBindings.findChildViewById(rootView, id);
      if (magenticStatText == null) {
        break missingId;
      }

      id = R.id.magenticTip;
      TextView magenticTip = ViewBindings.findChildViewById(rootView, id);
      if (magenticTip == null) {
        break missingId;
      }

      id = R.id.magenticUtText;
      TextView magenticUtText = ViewBindings.findChildViewById(rootView, id);
      if (magenticUtText == null) {
        break missingId;
      }

      id = R.id.netLottie;
      LottieAnimationView netLottie = ViewBindings.findChildViewById(rootView, id);
      if (netLottie == null) {
        break missingId;
      }

      id = R.id.textGauss;
      TextView textGauss = ViewBindings.findChildViewById(rootView, id);
      if (textGauss == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs only on a non-null title view, after all other children have been
      // found.
      ActivityTitleViewBinding binding_title = ActivityTitleViewBinding.bind(title);

      return new ActivityMagneticResultBinding((RelativeLayout) rootView, magenTip, magenticBg,
          magenticStatText, magenticTip, magenticUtText, netLottie, textGauss, binding_title);
    }
    // The name is resolved only on failure, so the success path never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
