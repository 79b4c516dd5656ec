/*
 * Binds the empty-state layout, a LinearLayout with no child views kept, so the binding holds only
 * its root. Both inflate overloads load R.layout.view_load_empty and pass the result to bind.
 */
package com.melnovia.proverb.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnovia.proverb.mvvm.R;

public final class ViewLoadEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewLoadEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; otherwise parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.view_load_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard, and its message
    // names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLoadEmptyBinding((LinearLayout) rootView);
  }
}
