/*
 * Binds the wrong-answer popup layout, a LinearLayout root holding one AppCompatImageView,
 * img_content. The inflate overloads load R.layout.popup_answer_wrong and pass the root to bind,
 * which fetches img_content or throws an exception naming the missing id.
 */
package com.melnovia.proverb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovia.proverb.R;

public final class PopupAnswerWrongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgContent;

  private PopupAnswerWrongBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgContent) {
    this.rootView = rootView;
    this.imgContent = imgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAnswerWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAnswerWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached here even when a parent is given, so addView below is the
    // only attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_answer_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAnswerWrongBinding bind(@NonNull View rootView) {
    int id;
    // When the lookup returns null, the labelled block exits to the throw with id still set to
    // img_content, so the message carries that resource name.
    missingId: {
      id = R.id.img_content;
      AppCompatImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      return new PopupAnswerWrongBinding((LinearLayout) rootView, imgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
