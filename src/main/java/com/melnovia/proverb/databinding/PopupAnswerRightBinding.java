/*
 * Binds the correct-answer popup layout: a LinearLayout root with an ad container, a cancel image,
 * a content image and three wave images. Both inflate overloads end in bind, which looks the six
 * children up in a fixed order and builds the binding only when every one is found. The first
 * missing child stops the search, and its resource name goes into the thrown exception.
 */
package com.melnovia.proverb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnovia.proverb.R;

public final class PopupAnswerRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final AppCompatImageView imgContent;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final ImageView ivWave1;

  @NonNull
  public final ImageView ivWave2;

  private PopupAnswerRightBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull ImageView imgCancel,
      @NonNull AppCompatImageView imgContent, @NonNull ImageView ivWave, @NonNull ImageView ivWave1,
      @NonNull ImageView ivWave2) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.imgCancel = imgCancel;
    this.imgContent = imgContent;
    this.ivWave = ivWave;
    this.ivWave1 = ivWave1;
    this.ivWave2 = ivWave2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAnswerRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives a root with no layout params taken from a parent, and the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAnswerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. The view is attached below by addView when
    // attachToParent is true, and that call fails on a null parent.
    View root = inflater.inflate(R.layout.popup_answer_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAnswerRightBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the view that was not found. For
    // example, if iv_wave_1 is absent, ad_container through iv_wave have already passed and the
    // message names iv_wave_1.
    missingId: {
      id = R.id.ad_container;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_content;
      AppCompatImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.iv_wave;
      ImageView ivWave = ViewBindings.findChildViewById(rootView, id);
      if (ivWave == null) {
        break missingId;
      }

      id = R.id.iv_wave_1;
      ImageView ivWave1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWave1 == null) {
        break missingId;
      }

      id = R.id.iv_wave_2;
      ImageView ivWave2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWave2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other view type throws
      // ClassCastException here.
      return new PopupAnswerRightBinding((LinearLayout) rootView, adContainer, imgCancel,
          imgContent, ivWave, ivWave1, ivWave2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
