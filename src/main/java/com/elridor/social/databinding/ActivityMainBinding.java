/*
 * Binds R.layout.activity_main, a LinearLayout screen that mixes plain views with seven included
 * items, each turned into an ItemMainMuBinding. bind visits the fifteen ids in a fixed order; for
 * an included item it first checks the raw view and then calls ItemMainMuBinding.bind on it, so
 * nested bindings are created one at a time as the walk proceeds. No title binding is involved,
 * and the header image is a RoundedImageView from the makeramen library.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the mainAI include; the six other ItemMainMuBinding fields follow the same
   * pattern, each from its own id.
   */
  @NonNull
  public final ItemMainMuBinding mainAI;

  /**
   * A plain LinearLayout, separate from the mainAI include; both ids must be present.
   */
  @NonNull
  public final LinearLayout mainAIGone;

  @NonNull
  public final LinearLayout mainFTP;

  @NonNull
  public final ItemMainMuBinding mainFilter;

  @NonNull
  public final LinearLayout mainJBQ;

  @NonNull
  public final TextView mainLJJC;

  @NonNull
  public final ItemMainMuBinding mainLYJC;

  @NonNull
  public final ItemMainMuBinding mainReduce;

  @NonNull
  public final ItemMainMuBinding mainSXTCL;

  @NonNull
  public final ItemMainMuBinding mainSXTFG;

  @NonNull
  public final ItemMainMuBinding mainSXTWL;

  @NonNull
  public final ImageView mainSetting;

  @NonNull
  public final ImageView mainVip;

  @NonNull
  public final LinearLayout mainWZLD;

  /**
   * The typed lookup needs the layout to declare titleBg as a RoundedImageView or a subclass of
   * it.
   */
  @NonNull
  public final RoundedImageView titleBg;

  /**
   * Fifteen view arguments in the same order as the fields; for the seven ItemMainMuBinding
   * parameters bind passes the nested bindings, not the raw included views.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ItemMainMuBinding mainAI,
      @NonNull LinearLayout mainAIGone, @NonNull LinearLayout mainFTP,
      @NonNull ItemMainMuBinding mainFilter, @NonNull LinearLayout mainJBQ,
      @NonNull TextView mainLJJC, @NonNull ItemMainMuBinding mainLYJC,
      @NonNull ItemMainMuBinding mainReduce, @NonNull ItemMainMuBinding mainSXTCL,
      @NonNull ItemMainMuBinding mainSXTFG, @NonNull ItemMainMuBinding mainSXTWL,
      @NonNull ImageView mainSetting, @NonNull ImageView mainVip, @NonNull LinearLayout mainWZLD,
      @NonNull RoundedImageView titleBg) {
    this.rootView = rootView;
    this.mainAI = mainAI;
    this.mainAIGone = mainAIGone;
    this.mainFTP = mainFTP;
    this.mainFilter = mainFilter;
    this.mainJBQ = mainJBQ;
    this.mainLJJC = mainLJJC;
    this.mainLYJC = mainLYJC;
    this.mainReduce = mainReduce;
    this.mainSXTCL = mainSXTCL;
    this.mainSXTFG = mainSXTFG;
    this.mainSXTWL = mainSXTWL;
    this.mainSetting = mainSetting;
    this.mainVip = mainVip;
    this.mainWZLD = mainWZLD;
    this.titleBg = titleBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the LinearLayout root that bind
    // casts; attaching is done afterward only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    // Order matters only for the error: ids are tried mainAI, mainAIGone, mainFTP, mainFilter and
    // on as written, so with both mainFilter and mainVip missing the message names mainFilter.
    missingId: {
      id = R.id.mainAI;
      View mainAI = ViewBindings.findChildViewById(rootView, id);
      if (mainAI == null) {
        break missingId;
      }
      // Created before mainAIGone is even looked up, so if a later view is missing, this nested
      // binding is built and then dropped when the exception is thrown.
      ItemMainMuBinding binding_mainAI = ItemMainMuBinding.bind(mainAI);

      id = R.id.mainAIGone;
      LinearLayout mainAIGone = ViewBindings.findChildViewById(rootView, id);
      if (mainAIGone == null) {
        break missingId;
      }

      id = R.id.mainFTP;
      LinearLayout mainFTP = ViewBindings.findChildViewById(rootView, id);
      if (mainFTP == null) {
        break missingId;
      }

      id = R.id.mainFilter;
      View mainFilter = ViewBindings.findChildViewById(rootView, id);
      if (mainFilter == null) {
        break missingId;
      }
      ItemMainMuBinding binding_mainFilter = ItemMainMuBinding.bind(mainFilter);

      id = R.id.mainJBQ;
      LinearLayout mainJBQ = ViewBindings.findChildViewById(rootView, id);
      if (mainJBQ == null) {
        break missingId;
      }

      id = R.id.mainLJJC;
      TextView mainLJJC = ViewBindings.findChildViewById(rootView, id);
      if (mainLJJC == null) {
        break missingId;
      }

      id = R.id.mainLYJC;
      View mainLYJC = ViewBindings.findChildViewById(rootView, id);
      if (mainLYJC == null) {
        break missingId;
      }
      ItemMainMuBinding binding_mainLYJC = ItemMainMuBinding.bind(mainLYJC);

      id = R.id.mainReduce;
      View mainReduce = ViewBindings.findChildViewById(rootView, id);
      if (mainReduce == null) {
        break missingId;
      }
      ItemMainMuBinding binding_mainReduce = ItemMainMuBinding.bind(mainReduce);

      id = R.id.mainSXTCL;
      View mainSXTCL = ViewBindings.findChildViewById(rootView, id);
      if (mainSXTCL == null) {
        break missingId;
      }
      ItemMainMuBinding binding_mainSXTCL = ItemMainMuBinding.bind(mainSXTCL);

      id = R.id.mainSXTFG;
      View mainSXTFG = ViewBindings.findChildViewById(rootView, id);
      if (mainSXTFG == null) {
        break missingId;
      }
      ItemMainMuBinding binding_mainSXTFG = ItemMainMuBinding.bind(mainSXTFG);

      id = R.id.mainSXTWL;
      View mainSXTWL = ViewBindings.findChildViewById(rootView, id);
      if (mainSXTWL == null) {
        break missingId;
      }
      // The last of the seven nested binds; the remaining four lookups return plain typed views.
      ItemMainMuBinding binding_mainSXTWL = ItemMainMuBinding.bind(mainSXTWL);

      id = R.id.mainSetting;
      ImageView mainSetting = ViewBindings.findChildViewById(rootView, id);
      if (mainSetting == null) {
        break missingId;
      }

      id = R.id.mainVip;
      ImageView mainVip = ViewBindings.findChildViewById(rootView, id);
      if (mainVip == null) {
        break missingId;
      }

      id = R.id.mainWZLD;
      LinearLayout mainWZLD = ViewBindings.findChildViewById(rootView, id);
      if (mainWZLD == null) {
        break missingId;
      }

      id = R.id.titleBg;
      RoundedImageView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all fifteen lookups have succeeded.
      return new ActivityMainBinding((LinearLayout) rootView, binding_mainAI, mainAIGone, mainFTP,
          binding_mainFilter, mainJBQ, mainLJJC, binding_mainLYJC, binding_mainReduce,
          binding_mainSXTCL, binding_mainSXTFG, binding_mainSXTWL, mainSetting, mainVip, mainWZLD,
          titleBg);
    }
    // id still holds the failing constant because each assignment to id comes right before its
    // lookup; the message takes the form '<package>:id/mainFilter' in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
