/*
 * Binds the fragment_card layout under a LinearLayout root: four EditTexts, four TextViews, two
 * ImageViews and a MaterialButton. bind checks eleven ids in alphabetical order from backBtn to
 * txtNumber and builds the binding only after all are found. The first absent view stops the
 * search, and its resource name goes into a NullPointerException. The binding reads no input
 * itself; reading and checking the EditTexts' contents is left to the code that holds this
 * binding.
 */
package com.bralario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bralario.R;

public final class FragmentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain ImageView found directly in this layout, not reached through a nested toolbar binding
   * as in FragmentCustomerBinding.
   */
  @NonNull
  public final ImageView backBtn;

  /**
   * The EditTexts are handed over as found; this class sets no input type, filter or length limit
   * in code.
   */
  @NonNull
  public final EditText edtCvv;

  @NonNull
  public final EditText edtExpiry;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TextView titleTxt;

  /**
   * txtCvv, txtExpiry and txtNumber are TextViews distinct from the EditTexts with similar names,
   * for example edtCvv and txtCvv are two separate views.
   */
  @NonNull
  public final TextView txtCvv;

  @NonNull
  public final TextView txtExpiry;

  @NonNull
  public final TextView txtNumber;

  /**
   * Arguments are positional and several share a type, so swapping two EditText or TextView
   * arguments would still compile but bind the wrong view to a field.
   */
  private FragmentCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull EditText edtCvv, @NonNull EditText edtExpiry, @NonNull EditText edtName,
      @NonNull EditText edtNumber, @NonNull ImageView imgCard, @NonNull MaterialButton submitBtn,
      @NonNull TextView titleTxt, @NonNull TextView txtCvv, @NonNull TextView txtExpiry,
      @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.edtCvv = edtCvv;
    this.edtExpiry = edtExpiry;
    this.edtName = edtName;
    this.edtNumber = edtNumber;
    this.imgCard = imgCard;
    this.submitBtn = submitBtn;
    this.titleTxt = titleTxt;
    this.txtCvv = txtCvv;
    this.txtExpiry = txtExpiry;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; addView below attaches it only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at a break it names the view that was not found.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.edtCvv;
      EditText edtCvv = ViewBindings.findChildViewById(rootView, id);
      if (edtCvv == null) {
        break missingId;
      }

      id = R.id.edtExpiry;
      EditText edtExpiry = ViewBindings.findChildViewById(rootView, id);
      if (edtExpiry == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.imgCard;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      // findChildViewById's generic result is cast to MaterialButton at this assignment, so a view
      // of another class under submitBtn throws ClassCastException rather than breaking.
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.txtCvv;
      TextView txtCvv = ViewBindings.findChildViewById(rootView, id);
      if (txtCvv == null) {
        break missingId;
      }

      id = R.id.txtExpiry;
      TextView txtExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiry == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      return new FragmentCardBinding((LinearLayout) rootView, backBtn, edtCvv, edtExpiry, edtName,
          edtNumber, imgCard, submitBtn, titleTxt, txtCvv, txtExpiry, txtNumber);
    }
    // Example: with the first ten views present and txtNumber absent, id ends as R.id.txtNumber
    // and the message names txtNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
