/*
 * Maps the activity_aidetection layout onto final, non-null fields so activity code can reach the
 * image, text and button views without findViewById. Callers either inflate, which builds the tree
 * and may attach it to a parent, or hand an existing tree to bind. bind resolves all twelve IDs in
 * a fixed order, turns the included title view into an ActivityTitleViewBinding, and throws a
 * NullPointerException naming the first absent ID. Nothing is created unless every lookup
 * succeeds, so the fields never hold null.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityAidetectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView aidBg;

  @NonNull
  public final ImageView aidImg;

  @NonNull
  public final LinearLayout aidtextDsp;

  @NonNull
  public final TextView aidtextTip;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView startLive;

  @NonNull
  public final TextView stopLive;

  @NonNull
  public final TextView textLayout;

  /**
   * Kept as a nested binding rather than a raw View, so the title layout's own children are
   * reachable through this field.
   */
  @NonNull
  public final ActivityTitleViewBinding title;

  /**
   * Private constructor: bind is the only caller, and it only runs after all twelve lookups have
   * returned non-null.
   */
  private ActivityAidetectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView aidBg, @NonNull ImageView aidImg, @NonNull LinearLayout aidtextDsp,
      @NonNull TextView aidtextTip, @NonNull RelativeLayout bottomLayout,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout imgLayout,
      @NonNull NestedScrollView scrollLayout, @NonNull TextView startLive,
      @NonNull TextView stopLive, @NonNull TextView textLayout,
      @NonNull ActivityTitleViewBinding title) {
    this.rootView = rootView;
    this.aidBg = aidBg;
    this.aidImg = aidImg;
    this.aidtextDsp = aidtextDsp;
    this.aidtextTip = aidtextTip;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.imgLayout = imgLayout;
    this.scrollLayout = scrollLayout;
    this.startLive = startLive;
    this.stopLive = stopLive;
    this.textLayout = textLayout;
    this.title = title;
  }

  /**
   * Returns the same view passed to bind, typed as RelativeLayout instead of the plain View the
   * interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAidetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor sized by any parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAidetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params; attaching is left to the next step so
    // that root is the layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.activity_aidetection, parent, false);
    // With attachToParent true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAidetectionBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in the field order shown, so that order decides which ID is named when several
    // are absent; for example, if both imgLayout and stopLive are missing, only imgLayout is
    // reported.
    missingId: {
      id = R.id.aidBg;
      // The lookup is generic and the result is assigned straight to RoundedImageView, so a view
      // with this ID of another type fails with ClassCastException here rather than producing
      // null.
      RoundedImageView aidBg = ViewBindings.findChildViewById(rootView, id);
      if (aidBg == null) {
        break missingId;
      }

      id = R.id.aidImg;
      ImageView aidImg = ViewBindings.findChildViewById(rootView, id);
      if (aidImg == null) {
        break missingId;
      }

      id = R.id.aidtextDsp;
      LinearLayout aidtextDsp = ViewBindings.findChildViewById(rootView, id);
      if (aidtextDsp == null) {
        break missingId;
      }

      id = R.id.aidtextTip;
      TextView aidtextTip = ViewBindings.findChildViewById(rootView, id);
      if (aidtextTip == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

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

      id = R.id.textLayout;
      TextView textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it holds an included layout; the next line builds the
      // nested binding from it.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ActivityTitleViewBinding binding_title = ActivityTitleViewBinding.bind(title);

      // The cast assumes the layout root is a RelativeLayout; a different root type fails with
      // ClassCastException.
      return new ActivityAidetectionBinding((RelativeLayout) rootView, aidBg, aidImg, aidtextDsp,
          aidtextTip, bottomLayout, contentLayout, imgLayout, scrollLayout, startLive, stopLive,
          textLayout, binding_title);
    }
    // id holds whichever lookup triggered the break, and getResourceName converts that integer
    // into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
