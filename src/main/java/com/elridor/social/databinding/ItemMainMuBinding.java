/*
 * Binds the item_main_mu layout to three typed child views under a LinearLayout root. The inflate
 * overloads build the view tree and pass its root to bind. bind checks the three children in
 * declaration order and only then builds the holder, whose fields are final and never null.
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

public final class ItemMainMuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detectionGo;

  @NonNull
  public final ImageView detectionItemBg;

  @NonNull
  public final TextView detectionText;

  private ItemMainMuBinding(@NonNull LinearLayout rootView, @NonNull TextView detectionGo,
      @NonNull ImageView detectionItemBg, @NonNull TextView detectionText) {
    this.rootView = rootView;
    this.detectionGo = detectionGo;
    this.detectionItemBg = detectionItemBg;
    this.detectionText = detectionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is the explicit addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_mu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup searches every descendant of rootView, so nesting depth does not matter; the
    // first null result jumps past the return to the error path.
    missingId: {
      id = R.id.detectionGo;
      TextView detectionGo = ViewBindings.findChildViewById(rootView, id);
      if (detectionGo == null) {
        break missingId;
      }

      id = R.id.detectionItemBg;
      ImageView detectionItemBg = ViewBindings.findChildViewById(rootView, id);
      if (detectionItemBg == null) {
        break missingId;
      }

      id = R.id.detectionText;
      TextView detectionText = ViewBindings.findChildViewById(rootView, id);
      if (detectionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a LinearLayout,
      // even when all three children were found.
      return new ItemMainMuBinding((LinearLayout) rootView, detectionGo, detectionItemBg,
          detectionText);
    }
    // id keeps the value of the failed lookup. So with detectionItemBg missing, the error names
    // that id and detectionText is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
