/*
 * Binds a quiz answer item layout whose root is a FrameLayout holding one TextView. Both inflate
 * overloads load R.layout.item_quize_answer and hand the root to bind, which looks up tv_answer
 * and keeps both views in final fields. bind can also be called directly on a view that is already
 * inflated.
 */
package com.melnovia.proverb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovia.proverb.R;

public final class ItemQuizeAnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAnswer;

  private ItemQuizeAnswerBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizeAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. Attaching happens
    // only through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quize_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizeAnswerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block with id still set to tv_answer, so the
    // exception names that resource.
    missingId: {
      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new ItemQuizeAnswerBinding((FrameLayout) rootView, tvAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
