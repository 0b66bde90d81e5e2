/*
 * Holds typed references for the custom_payment_methods layout: a title TextView, a description
 * TextView and an ImageView stored as modeImg. The LinearLayout root is exposed a second time as
 * baseLayout. bind performs the root cast and then three id lookups. The first null result jumps
 * past the constructor call to a NullPointerException naming that id.
 */
package com.bralario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralario.R;

public final class CustomPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root view itself, so changes made through it also affect the view returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final ImageView modeImg;

  @NonNull
  public final TextView titleTxt;

  private CustomPaymentMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseLayout, @NonNull TextView descriptionTxt,
      @NonNull ImageView modeImg, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.descriptionTxt = descriptionTxt;
    this.modeImg = modeImg;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root carries no parent layout params until it is added
    // somewhere else.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPaymentMethodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before descriptionTxt is
      // searched.
      LinearLayout baseLayout = (LinearLayout) rootView;

      // The lookup order descriptionTxt, modeImg, titleTxt decides which id is reported when
      // several are absent; with two missing, the earlier one is named.
      id = R.id.descriptionTxt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.modeImg;
      ImageView modeImg = ViewBindings.findChildViewById(rootView, id);
      if (modeImg == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      return new CustomPaymentMethodsBinding((LinearLayout) rootView, baseLayout, descriptionTxt,
          modeImg, titleTxt);
    }
    // The exception is unchecked, so it reaches the caller of bind or inflate unless that caller
    // catches it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
