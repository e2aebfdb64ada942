/*
 * Binds the fragment_bottom_sheet layout, a LinearLayout root with two buttons and a title text
 * view, to final typed fields. inflate creates the tree and passes it to bind. bind resolves
 * action1, action2 and title in that order and throws a NullPointerException naming the first
 * missing id. getRoot returns the LinearLayout.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class FragmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton action1;

  @NonNull
  public final AppCompatButton action2;

  /**
   * Bound from R.id.title; bind accepts any view there that is a TextView, including subclasses
   * such as AppCompatTextView.
   */
  @NonNull
  public final TextView title;

  private FragmentBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton action1, @NonNull AppCompatButton action2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the inflater from attaching, though parent, if given, still
    // provides the root's layout parameters. The branch below attaches when asked to.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.action1;
      AppCompatButton action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action2;
      AppCompatButton action2 = ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentBottomSheetBinding((LinearLayout) rootView, action1, action2, title);
    }
    // Only the first missing view is reported; for example, when action2 is absent, the lookup for
    // title never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
