/*
 * Binds the layout holding a single WebView under R.id.webview2 inside a LinearLayout root.
 * inflate loads R.layout.fragment_home_wep, and bind resolves the WebView or throws if it is
 * missing.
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

public final class FragmentHomeWepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webview2;

  private FragmentHomeWepBinding(@NonNull LinearLayout rootView, @NonNull WebView webview2) {
    this.rootView = rootView;
    this.webview2 = webview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; attaching is done
    // separately.
    View root = inflater.inflate(R.layout.fragment_home_wep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWepBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup here, so the only ID this error path can report is webview2.
    missingId: {
      id = R.id.webview2;
      WebView webview2 = ViewBindings.findChildViewById(rootView, id);
      if (webview2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new FragmentHomeWepBinding((LinearLayout) rootView, webview2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
