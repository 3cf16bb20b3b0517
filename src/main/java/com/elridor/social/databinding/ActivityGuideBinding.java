/*
 * Turns the guide layout into a holder of its frame and pager: inflate inflates detached, attaches
 * on request and passes the root to bind, which finds the frame and then the pager by id, casts
 * the root to FrameLayout and throws with the resource name of the first view it cannot find. The
 * fields are final and set only by the private constructor.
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

import com.elridor.social.widget.OneWayViewPager;
import com.elridor.social.R;

/**
 * Holds the views of R.layout.activity_guide: the guide pager and the frame the single-view
 * variant fills.
 */
public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout child distinct from the root, which getRoot returns.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final OneWayViewPager viewPager;

  private ActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull OneWayViewPager viewPager) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; a null parent with attachToParent throws.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the exception names the first missing ID.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The generic lookup returns OneWayViewPager; a view of another class under this id fails
      // with ClassCastException.
      OneWayViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityGuideBinding((FrameLayout) rootView, frameLayout, viewPager);
    }
    // Resolved through the root view's resources, so the message shows a form such as
    // package:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
