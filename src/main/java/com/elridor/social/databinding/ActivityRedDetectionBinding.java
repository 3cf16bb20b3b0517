/*
 * Binds a layout whose root is a LinearLayout to typed fields: a back ImageView and nine nested
 * ItemRedMenuBinding instances, one per included view. Both inflate overloads end in bind, and
 * bind can also be given a view that is already inflated. bind looks up each required child by id
 * in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. Otherwise it wraps each include with ItemRedMenuBinding.bind and passes everything to the
 * private constructor, so a returned instance holds no null view.
 */
package com.elridor.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridor.social.R;

public final class ActivityRedDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ItemRedMenuBinding redCZ;

  @NonNull
  public final ItemRedMenuBinding redDZ;

  @NonNull
  public final ItemRedMenuBinding redFS;

  @NonNull
  public final ItemRedMenuBinding redGYQ;

  @NonNull
  public final ItemRedMenuBinding redHP;

  @NonNull
  public final ItemRedMenuBinding redKT;

  @NonNull
  public final ItemRedMenuBinding redLY;

  @NonNull
  public final ItemRedMenuBinding redTv;

  @NonNull
  public final ItemRedMenuBinding redZM;

  private ActivityRedDetectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull ItemRedMenuBinding redCZ, @NonNull ItemRedMenuBinding redDZ,
      @NonNull ItemRedMenuBinding redFS, @NonNull ItemRedMenuBinding redGYQ,
      @NonNull ItemRedMenuBinding redHP, @NonNull ItemRedMenuBinding redKT,
      @NonNull ItemRedMenuBinding redLY, @NonNull ItemRedMenuBinding redTv,
      @NonNull ItemRedMenuBinding redZM) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.redCZ = redCZ;
    this.redDZ = redDZ;
    this.redFS = redFS;
    this.redGYQ = redGYQ;
    this.redHP = redHP;
    this.redKT = redKT;
    this.redLY = redLY;
    this.redTv = redTv;
    this.redZM = redZM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step so that bind
    // receives the inflated root itself, not the parent that inflate with attach set to true would
    // return.
    View root = inflater.inflate(R.layout.activity_red_detection, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedDetectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names the view that was missing.
      // For example, if backImage is found but redCZ is not, the exception reports redCZ's
      // resource name.
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.redCZ;
      View redCZ = ViewBindings.findChildViewById(rootView, id);
      if (redCZ == null) {
        break missingId;
      }
      // The include's root view is handed to ItemRedMenuBinding.bind, and the result becomes the
      // redCZ field. The same pattern repeats for the other eight includes.
      ItemRedMenuBinding binding_redCZ = ItemRedMenuBinding.bind(redCZ);

      id = R.id.redDZ;
      View redDZ = ViewBindings.findChildViewById(rootView, id);
      if (redDZ == null) {
        break missingId;
      }
      ItemRedMenuBinding binding_redDZ = ItemRedMenuBinding.bind(redDZ);

      id = R.id.redFS;
      View redFS = ViewBindings.findChildViewById(rootView, id);
      if (redFS == null) {
        break missingId;
      }
      ItemRedMenuBinding binding_redFS = ItemRedMenuBinding.bind(redFS);

      id = R.id.redGYQ;
      View redGYQ = ViewBindings.findChildViewById(rootView, id);
      if (redGYQ == null) {
        break missingId;
      }
      ItemRedMenuBinding binding_redGYQ = ItemRedMenuBinding.bind(redGYQ);

      id = R.id.redHP;
      View redHP = ViewBindings.findChildViewById(rootView, id);
      if (redHP == null) {
        break missingId;
      }
      ItemRedMenuBinding binding_redHP = ItemRedMenuBinding.bind(redHP);

      id = R.id.redKT;
      View redKT = ViewBindings.findChildViewById(rootView, id);
      if (redKT == null) {
        break missingId;
      }
      ItemRedMenuBinding binding_redKT = ItemRedMenuBinding.bind(redKT);

      id = R.id.redLY;
      View redLY = ViewBindings.findChildViewById(rootView, id);
      if (redLY == null) {
        break missingId;
      }
      ItemRedMenuBinding binding_redLY = ItemRedMenuBinding.bind(redLY);

      id = R.id.redTv;
      View redTv = ViewBindings.findChildViewById(rootView, id);
      if (redTv == null) {
        break missingId;
      }
      ItemRedMenuBinding binding_redTv = ItemRedMenuBinding.bind(redTv);

      id = R.id.redZM;
      View redZM = ViewBindings.findChildViewById(rootView, id);
      if (redZM == null) {
        break missingId;
      }
      ItemRedMenuBinding binding_redZM = ItemRedMenuBinding.bind(redZM);

      // This cast requires the layout root to be a LinearLayout; any other root type fails with a
      // ClassCastException instead of the missing-view error.
      return new ActivityRedDetectionBinding((LinearLayout) rootView, backImage, binding_redCZ,
          binding_redDZ, binding_redFS, binding_redGYQ, binding_redHP, binding_redKT, binding_redLY,
          binding_redTv, binding_redZM);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
