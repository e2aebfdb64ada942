/*
 * Binds the fragment_pointer layout, whose LinearLayout root holds an included header and a
 * WebView, to typed fields. inflate builds the tree and calls bind, which finds both children by
 * id and throws NullPointerException naming the first one that is missing.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

public final class FragmentPointerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View. bind finds the include's root by id and wraps it
   * with IncludeHeaderWepBinding.bind, so the header's own views are reached through this object.
   */
  @NonNull
  public final IncludeHeaderWepBinding incudeHeaderWep;

  @NonNull
  public final WebView webview2;

  private FragmentPointerBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeHeaderWepBinding incudeHeaderWep, @NonNull WebView webview2) {
    this.rootView = rootView;
    this.incudeHeaderWep = incudeHeaderWep;
    this.webview2 = webview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pointer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.incude_header_wep;
      View incudeHeaderWep = ViewBindings.findChildViewById(rootView, id);
      if (incudeHeaderWep == null) {
        break missingId;
      }
      // The nested bind runs before webview2 is looked up, so it has already run on the header
      // even if webview2 then turns out to be missing and this method throws.
      IncludeHeaderWepBinding binding_incudeHeaderWep = IncludeHeaderWepBinding.bind(incudeHeaderWep);

      id = R.id.webview2;
      WebView webview2 = ViewBindings.findChildViewById(rootView, id);
      if (webview2 == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another class fails here with
      // ClassCastException instead of the missing-view exception.
      return new FragmentPointerBinding((LinearLayout) rootView, binding_incudeHeaderWep, webview2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
