/*
 * Binds the custom_bank_list layout, which holds a logo ImageView and a name TextView under a
 * LinearLayout root that also serves as baseLayout. Unlike CustomBankGridBinding it has no btmLine
 * field, so code that handles both layouts cannot rely on that view here. bind checks two ids and
 * either returns a full binding or throws naming the first one missing.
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

public final class CustomBankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An alias of the root, not a separate child view.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtName;

  private CustomBankListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseLayout,
      @NonNull ImageView imgLogo, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.imgLogo = imgLogo;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards ends in the same tree as attaching, but the
    // returned value is the root rather than the parent.
    View root = inflater.inflate(R.layout.custom_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBankListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before either child
      // is searched.
      LinearLayout baseLayout = (LinearLayout) rootView;

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new CustomBankListBinding((LinearLayout) rootView, baseLayout, imgLogo, txtName);
    }
    // Resolves whichever id failed, imgLogo or txtName, to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
