/*
 * Binds the fragment_customer layout under a LinearLayout root: three EditTexts, a MaterialButton
 * and an included toolbar. bind looks up the four direct views and then the toolbar view, whose
 * children are bound through CustomToolbarBinding.bind. The toolbar field is therefore a nested
 * binding rather than a view. A missing top-level id throws here, while a broken toolbar throws
 * from the nested bind with that class's own message.
 */
package com.bralario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bralario.R;

public final class FragmentCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailEdt;

  @NonNull
  public final EditText mobileEdt;

  @NonNull
  public final EditText nameEdt;

  @NonNull
  public final MaterialButton submitBtn;

  /**
   * A nested binding: the toolbar's root is toolbar.getRoot(), and its back image and title are
   * reached through it.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private FragmentCustomerBinding(@NonNull LinearLayout rootView, @NonNull EditText emailEdt,
      @NonNull EditText mobileEdt, @NonNull EditText nameEdt, @NonNull MaterialButton submitBtn,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.emailEdt = emailEdt;
    this.mobileEdt = mobileEdt;
    this.nameEdt = nameEdt;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout params; attachment happens only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emailEdt;
      EditText emailEdt = ViewBindings.findChildViewById(rootView, id);
      if (emailEdt == null) {
        break missingId;
      }

      id = R.id.mobileEdt;
      EditText mobileEdt = ViewBindings.findChildViewById(rootView, id);
      if (mobileEdt == null) {
        break missingId;
      }

      id = R.id.nameEdt;
      EditText nameEdt = ViewBindings.findChildViewById(rootView, id);
      if (nameEdt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The included view is fetched as plain View and checked for null before the nested bind
      // runs, so a missing include is reported under the id toolbar.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The labeled block does not catch exceptions from this call. A toolbar without titleTxt
      // throws naming titleTxt, and a toolbar root that is not a LinearLayout throws
      // ClassCastException.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // Receives the nested binding, not the raw toolbar view found above.
      return new FragmentCustomerBinding((LinearLayout) rootView, emailEdt, mobileEdt, nameEdt,
          submitBtn, binding_toolbar);
    }
    // Reached only by a break, so id here is one of the five ids checked in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
