/*
 * Binds the VIP screen layout to typed fields for its list, its back image and three texts.
 * inflate builds the tree without attaching it, adds it to a parent only when asked, and hands the
 * root to bind. bind requires all five child views and throws for the first one it cannot find.
 * The binding's fields are fixed once built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;

/**
 * Holds the views of R.layout.activity_vip.
 */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView vipProtocol;

  private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dataList,
      @NonNull ImageView ivback, @NonNull TextView loginText, @NonNull TextView privacyText,
      @NonNull TextView vipProtocol) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.ivback = ivback;
    this.loginText = loginText;
    this.privacyText = privacyText;
    this.vipProtocol = vipProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Never attaches; the caller places getRoot() in a hierarchy, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; a null parent with attachToParent throws.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception names the first missing ID.
    int id;
    // Breaking out of this labelled block skips the constructor call and reaches the throw below,
    // with id naming the view that was not found.
    missingId: {
      // Lookups run in this fixed order, so if both dataList and loginText are absent the message
      // names dataList, since it is checked first.
      id = R.id.dataList;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.ivback;
      ImageView ivback = ViewBindings.findChildViewById(rootView, id);
      if (ivback == null) {
        break missingId;
      }

      id = R.id.loginText;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.vipProtocol;
      TextView vipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (vipProtocol == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type makes bind
      // throw ClassCastException.
      return new ActivityVipBinding((LinearLayout) rootView, dataList, ivback, loginText,
          privacyText, vipProtocol);
    }
    // The resource name has the package:id/entry form, for example ending in id/privacyText when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
