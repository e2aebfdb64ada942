/*
 * Binds the fragment_mainpage layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which finds the RecyclerView by id and either builds the binding around it or
 * throws, naming the missing id.
 */
package com.fendenex.citizen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendenex.citizen.R;

/**
 * Views of R.layout.fragment_mainpage: the list of web pages.
 */
public final class FragmentMainpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWebItems;

  /**
   * Private, so every instance comes from bind, only after the lookup has found the list.
   */
  private FragmentMainpageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWebItems) {
    this.rootView = rootView;
    this.rvWebItems = rvWebItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainpageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the root is attached separately so bind gets the root.
    View root = inflater.inflate(R.layout.fragment_mainpage, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainpageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_web_items;
      RecyclerView rvWebItems = ViewBindings.findChildViewById(rootView, id);
      if (rvWebItems == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentMainpageBinding((LinearLayout) rootView, rvWebItems);
    }
    // getResourceName gives the full "package:id/name" form, so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
