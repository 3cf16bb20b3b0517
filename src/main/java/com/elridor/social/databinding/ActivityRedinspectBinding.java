/*
 * Binds a screen rooted in a RelativeLayout that combines a GLSurfaceView, a VerticalRangeSeekBar
 * with two ImageViews, a bottom LinearLayout, a TextView and an included title bar. bind resolves
 * seven children by id in the order declared here. It stops at the first one that is absent and
 * throws with that id's resource name. The title include is further wrapped by
 * ActivityTitleViewBinding.bind. Both inflate overloads lead into bind, so every instance comes
 * from that path and holds only non-null views.
 */
package com.elridor.social.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;
import com.jaygoo.widget.VerticalRangeSeekBar;

public final class ActivityRedinspectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addProgress;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final GLSurfaceView glSurfaceView;

  @NonNull
  public final ImageView reduceProgress;

  @NonNull
  public final VerticalRangeSeekBar sbVertical1;

  @NonNull
  public final TextView startLive;

  /**
   * This field holds a nested binding for the included title layout rather than a plain View, so
   * the title's children are reached as its fields.
   */
  @NonNull
  public final ActivityTitleViewBinding title;

  private ActivityRedinspectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addProgress, @NonNull LinearLayout bottomLayout,
      @NonNull GLSurfaceView glSurfaceView, @NonNull ImageView reduceProgress,
      @NonNull VerticalRangeSeekBar sbVertical1, @NonNull TextView startLive,
      @NonNull ActivityTitleViewBinding title) {
    this.rootView = rootView;
    this.addProgress = addProgress;
    this.bottomLayout = bottomLayout;
    this.glSurfaceView = glSurfaceView;
    this.reduceProgress = reduceProgress;
    this.sbVertical1 = sbVertical1;
    this.startLive = startLive;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedinspectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedinspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true, and bind still receives the inflated root.
    View root = inflater.inflate(R.layout.activity_redinspect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedinspectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the id being looked up, so after a break the message names that view. For
      // example, with addProgress present but gl_surface_view absent, the message reports
      // gl_surface_view.
      id = R.id.addProgress;
      ImageView addProgress = ViewBindings.findChildViewById(rootView, id);
      if (addProgress == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.gl_surface_view;
      GLSurfaceView glSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (glSurfaceView == null) {
        break missingId;
      }

      id = R.id.reduceProgress;
      ImageView reduceProgress = ViewBindings.findChildViewById(rootView, id);
      if (reduceProgress == null) {
        break missingId;
      }

      id = R.id.sb_vertical_1;
      VerticalRangeSeekBar sbVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (sbVertical1 == null) {
        break missingId;
      }

      id = R.id.startLive;
      TextView startLive = ViewBindings.findChildViewById(rootView, id);
      if (startLive == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root was found, so a missing title include
      // is reported as title before any lookup inside it.
      ActivityTitleViewBinding binding_title = ActivityTitleViewBinding.bind(title);

      // This fails with a ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityRedinspectBinding((RelativeLayout) rootView, addProgress, bottomLayout,
          glSurfaceView, reduceProgress, sbVertical1, startLive, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
