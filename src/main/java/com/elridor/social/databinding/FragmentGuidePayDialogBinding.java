/*
 * Inflates fragment_guide_pay_dialog and binds nine required children under a RelativeLayout root:
 * two RelativeLayouts, three ImageViews, a RecyclerView and three TextViews. bind looks them up
 * one after another and passes them to the private constructor only when all nine are found. As a
 * result, every public field of a returned holder refers to a view in that tree. Nothing here sets
 * text, listeners or an adapter; the holder only carries references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;

public final class FragmentGuidePayDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout alipayText;

  @NonNull
  public final ImageView chexAlipay;

  @NonNull
  public final ImageView chexWxPay;

  /**
   * Bound like any other child; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RelativeLayout wxPayText;

  private FragmentGuidePayDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alipayText, @NonNull ImageView chexAlipay,
      @NonNull ImageView chexWxPay, @NonNull RecyclerView dataList, @NonNull ImageView ivClose,
      @NonNull TextView productNameText, @NonNull TextView tvPay, @NonNull TextView tvPrice,
      @NonNull RelativeLayout wxPayText) {
    this.rootView = rootView;
    this.alipayText = alipayText;
    this.chexAlipay = chexAlipay;
    this.chexWxPay = chexWxPay;
    this.dataList = dataList;
    this.ivClose = ivClose;
    this.productNameText = productNameText;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.wxPayText = wxPayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidePayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidePayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guide_pay_dialog, parent, false);
    if (attachToParent) {
      // parent must not be null on this branch; the root was inflated without attaching so that
      // bind gets the layout's root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidePayDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Lookups run in alphabetical order of the IDs, so when several children are absent only the
    // first is reported. For example, with both ivClose and tvPay missing, the exception names
    // ivClose and tvPay is never searched for.
    missingId: {
      id = R.id.alipayText;
      RelativeLayout alipayText = ViewBindings.findChildViewById(rootView, id);
      if (alipayText == null) {
        break missingId;
      }

      id = R.id.chexAlipay;
      ImageView chexAlipay = ViewBindings.findChildViewById(rootView, id);
      if (chexAlipay == null) {
        break missingId;
      }

      id = R.id.chexWxPay;
      ImageView chexWxPay = ViewBindings.findChildViewById(rootView, id);
      if (chexWxPay == null) {
        break missingId;
      }

      id = R.id.dataList;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.productNameText;
      TextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.wxPayText;
      RelativeLayout wxPayText = ViewBindings.findChildViewById(rootView, id);
      if (wxPayText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, the same alphabetical order as the
      // lookups. Swapping two views of the same type, such as tvPay and tvPrice, would still
      // compile but bind the wrong fields.
      return new FragmentGuidePayDialogBinding((RelativeLayout) rootView, alipayText, chexAlipay,
          chexWxPay, dataList, ivClose, productNameText, tvPay, tvPrice, wxPayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
