/*
 * Inflates fragment_picture and holds its FrameLayout root together with one required PhotoView,
 * found under the ID phptoView. The inflate overloads defer to bind, which yields a complete
 * holder or throws a NullPointerException naming the missing ID.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView phptoView;

  private FragmentPictureBinding(@NonNull FrameLayout rootView, @NonNull PhotoView phptoView) {
    this.rootView = rootView;
    this.phptoView = phptoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout's own root, which bind casts to
    // FrameLayout; attaching, when asked, happens separately through addView.
    View root = inflater.inflate(R.layout.fragment_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.phptoView;
      // The lookup's result is typed as PhotoView by inference, so if this ID sits on a different
      // view class the lookup fails here with ClassCastException rather than returning null.
      PhotoView phptoView = ViewBindings.findChildViewById(rootView, id);
      if (phptoView == null) {
        break missingId;
      }

      return new FragmentPictureBinding((FrameLayout) rootView, phptoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
