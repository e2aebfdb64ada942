/*
 * Binds the edit_profile_picker_layout, whose ConstraintLayout root also serves as the bottomSheet
 * field. bind looks up seven child views in a fixed order (changeTV, galleryTV, ic_camera,
 * ic_close, ic_img, takePhotoTV, view) and stops at the first one that is missing, throwing a
 * NullPointerException with that id's resource name. inflate only creates the tree and defers to
 * bind, so both entry points enforce the same rule that every public field is non-null.
 */
package app.common.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.common.presentation.R;

public final class EditProfilePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView changeTV;

  @NonNull
  public final TextView galleryTV;

  @NonNull
  public final ImageView icCamera;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icImg;

  @NonNull
  public final TextView takePhotoTV;

  /**
   * Child with resource id view, typed as plain View, so any widget class satisfies the lookup.
   */
  @NonNull
  public final View view;

  private EditProfilePickerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull TextView changeTV,
      @NonNull TextView galleryTV, @NonNull ImageView icCamera, @NonNull ImageView icClose,
      @NonNull ImageView icImg, @NonNull TextView takePhotoTV, @NonNull View view) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.changeTV = changeTV;
    this.galleryTV = galleryTV;
    this.icCamera = icCamera;
    this.icClose = icClose;
    this.icImg = icImg;
    this.takePhotoTV = takePhotoTV;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfilePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfilePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the inflater never adds the view
    // itself.
    View root = inflater.inflate(R.layout.edit_profile_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfilePickerLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; the failure path below reads it to name the missing view.
    int id;
    missingId: {
      // The root itself is the bottom sheet, so no lookup is made and no id is recorded for it; a
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.changeTV;
      TextView changeTV = ViewBindings.findChildViewById(rootView, id);
      if (changeTV == null) {
        break missingId;
      }

      id = R.id.galleryTV;
      TextView galleryTV = ViewBindings.findChildViewById(rootView, id);
      if (galleryTV == null) {
        break missingId;
      }

      id = R.id.ic_camera;
      ImageView icCamera = ViewBindings.findChildViewById(rootView, id);
      if (icCamera == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ic_img;
      ImageView icImg = ViewBindings.findChildViewById(rootView, id);
      if (icImg == null) {
        break missingId;
      }

      id = R.id.takePhotoTV;
      TextView takePhotoTV = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoTV == null) {
        break missingId;
      }

      // Checked last: if both ic_camera and view are absent, only ic_camera is reported.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new EditProfilePickerLayoutBinding((ConstraintLayout) rootView, bottomSheet,
          changeTV, galleryTV, icCamera, icClose, icImg, takePhotoTV, view);
    }
    // For example, a tree lacking galleryTV breaks out after the second lookup with id set to
    // R.id.galleryTV, and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
