/*
 * Turns the settings layout into a holder of six setting rows and the header views: inflate
 * inflates detached, attaches on request and passes the root to bind, which walks the ids from
 * item1 to userPhone in a fixed order. Each row view is wrapped at once in its own
 * ItemSettingViewBinding, and the title and user views are plain lookups, not an included title
 * binding. The first view that is missing stops the walk, and its resource name goes into the
 * exception. The fields are final and set only by the private constructor.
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

/**
 * Holds the views of R.layout.activity_setting. item1 to item6 are included item_setting_view rows
 * whose roots carry those ids.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of item1 to item6 is a separate binding over a separate row; changing one row's views
   * does not touch the others.
   */
  @NonNull
  public final ItemSettingViewBinding item1;

  @NonNull
  public final ItemSettingViewBinding item2;

  @NonNull
  public final ItemSettingViewBinding item3;

  @NonNull
  public final ItemSettingViewBinding item4;

  @NonNull
  public final ItemSettingViewBinding item5;

  @NonNull
  public final ItemSettingViewBinding item6;

  /**
   * The back image and title text are looked up directly on this layout rather than through a
   * nested title binding.
   */
  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userPhone;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSettingViewBinding item1, @NonNull ItemSettingViewBinding item2,
      @NonNull ItemSettingViewBinding item3, @NonNull ItemSettingViewBinding item4,
      @NonNull ItemSettingViewBinding item5, @NonNull ItemSettingViewBinding item6,
      @NonNull ImageView titleBack, @NonNull TextView titleText, @NonNull ImageView userIcon,
      @NonNull TextView userId, @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.titleBack = titleBack;
    this.titleText = titleText;
    this.userIcon = userIcon;
    this.userId = userId;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; a null parent with attachToParent throws.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception names the first missing ID.
    int id;
    missingId: {
      id = R.id.item1;
      // Only the row's root is looked up here; the nested bind then finds the row's own children
      // beneath it.
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The nested bind runs before item2 is looked up, so a row missing an inner view throws
      // before any later row is checked.
      ItemSettingViewBinding binding_item1 = ItemSettingViewBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      ItemSettingViewBinding binding_item2 = ItemSettingViewBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      ItemSettingViewBinding binding_item3 = ItemSettingViewBinding.bind(item3);

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      ItemSettingViewBinding binding_item4 = ItemSettingViewBinding.bind(item4);

      id = R.id.item5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }
      ItemSettingViewBinding binding_item5 = ItemSettingViewBinding.bind(item5);

      id = R.id.item6;
      View item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }
      ItemSettingViewBinding binding_item6 = ItemSettingViewBinding.bind(item6);

      // The header views are looked up only after all six rows have bound.
      id = R.id.titleBack;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // userId is a TextView field; its name is the same as the id it is looked up by.
      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.userPhone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, binding_item1, binding_item2,
          binding_item3, binding_item4, binding_item5, binding_item6, titleBack, titleText,
          userIcon, userId, userPhone);
    }
    // Resolved through the root view's resources, so the message shows a form such as
    // package:id/item3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
