/*
 * Binds the loading layout through the mvvm module's R; the layout's FrameLayout root contains a
 * LoadingView. bind exposes the root twice, as rootView behind getRoot and as the public
 * loadingFrame. It then looks up loading_view and throws a NullPointerException with that view's
 * resource name if it is absent.
 */
package com.melnovia.proverb.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.catchpig.loading.view.LoadingView;
import com.melnovia.proverb.mvvm.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final LoadingView loadingView;

  private LayoutLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loadingFrame,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.loadingFrame = loadingFrame;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. Attaching happens below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // The root view itself is the loading frame.
    FrameLayout loadingFrame = (FrameLayout) rootView;

    int id;
    // The frame cast runs before this lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before the missing-view check is reached.
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // loadingFrame and rootView are the same object here.
      return new LayoutLoadingBinding((FrameLayout) rootView, loadingFrame, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
