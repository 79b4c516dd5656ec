/*
 * Binds the user protocol dialog layout: a ConstraintLayout root with two buttons, btn_main and
 * btn_second, and two text views for the dialog content and title. Both inflate overloads end in
 * bind, which resolves the four children in order and stores them, throwing for the first one that
 * is absent.
 */
package com.melnovia.proverb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovia.proverb.R;

public final class UserProtocolDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMain;

  @NonNull
  public final Button btnSecond;

  @NonNull
  public final TextView tvDlgContent;

  @NonNull
  public final TextView tvDlgTitle;

  private UserProtocolDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMain,
      @NonNull Button btnSecond, @NonNull TextView tvDlgContent, @NonNull TextView tvDlgTitle) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.btnSecond = btnSecond;
    this.tvDlgContent = tvDlgContent;
    this.tvDlgTitle = tvDlgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching waits for the check below. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_protocol_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProtocolDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the id of the view that was not
    // found. For example, with btn_second missing, btn_main has already been found and the error
    // names btn_second.
    missingId: {
      id = R.id.btn_main;
      Button btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btn_second;
      Button btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.tv_dlg_content;
      TextView tvDlgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgContent == null) {
        break missingId;
      }

      id = R.id.tv_dlg_title;
      TextView tvDlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast requires the root to be a
      // ConstraintLayout.
      return new UserProtocolDialogBinding((ConstraintLayout) rootView, btnMain, btnSecond,
          tvDlgContent, tvDlgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
