/*
 * Binds a layout rooted in a RelativeLayout that holds an EditText, two ImageViews, three nested
 * RelativeLayouts, two RecyclerViews, an IndexBar and a TextView. The inflate overloads create the
 * view and pass it to bind. bind looks up ten children by id, stops at the first one missing and
 * throws with its resource name. One field, main, is not looked up at all: it is the root itself,
 * so main and getRoot return the same object.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;
import com.lwkandroid.widget.indexbar.IndexBar;

public final class ActivitySelectCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivSs;

  /**
   * This is the same object as rootView. bind assigns it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchLayout;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final RecyclerView rvCountry;

  /**
   * rvSearchResult sits alongside rvCountry. Both are required, so removing either from the layout
   * makes bind throw.
   */
  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelectCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchText, @NonNull IndexBar indexBar, @NonNull ImageView ivLeft,
      @NonNull ImageView ivSs, @NonNull RelativeLayout main, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSearchLayout, @NonNull RelativeLayout rlTopBar,
      @NonNull RecyclerView rvCountry, @NonNull RecyclerView rvSearchResult,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearchText = etSearchText;
    this.indexBar = indexBar;
    this.ivLeft = ivLeft;
    this.ivSs = ivSs;
    this.main = main;
    this.rlSearch = rlSearch;
    this.rlSearchLayout = rlSearchLayout;
    this.rlTopBar = rlTopBar;
    this.rvCountry = rvCountry;
    this.rvSearchResult = rvSearchResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params at inflation. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id on the failing view. For example, with
      // et_search_text present but index_bar absent, the message names index_bar.
      id = R.id.et_search_text;
      EditText etSearchText = ViewBindings.findChildViewById(rootView, id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.index_bar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_ss;
      ImageView ivSs = ViewBindings.findChildViewById(rootView, id);
      if (ivSs == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken directly. id is not
      // reassigned here, so a later failure still reports the view that actually failed. A root
      // that is not a RelativeLayout throws a ClassCastException at this point, before rl_search
      // is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_layout;
      RelativeLayout rlSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchLayout == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and main are passed as the same instance, cast twice. This second cast cannot
      // fail once the earlier cast to main has succeeded.
      return new ActivitySelectCountryBinding((RelativeLayout) rootView, etSearchText, indexBar,
          ivLeft, ivSs, main, rlSearch, rlSearchLayout, rlTopBar, rvCountry, rvSearchResult,
          tvTitle);
    }
    // The name comes from the root's Resources, so the message shows the package:type/name form of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
