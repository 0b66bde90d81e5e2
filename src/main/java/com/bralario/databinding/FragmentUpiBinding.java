/*
 * Binds the views of the fragment_upi layout to typed fields. The inflate methods build the view
 * tree and pass it to bind, which looks up each required child by ID and creates the binding only
 * when every child is found. getRoot then returns the ConstraintLayout the tree was bound from. If
 * a child is missing, the lookup stops at once and a NullPointerException naming that ID is
 * thrown.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bralario.R;

/**
 * Holds the root and eight child views, all final and set once in the private constructor, so
 * instances come only from bind.
 */
public final class FragmentUpiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appsRecyclerView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final EditText edtUpiId;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView txtUpiId;

  @NonNull
  public final LinearLayout upiLayout;

  private FragmentUpiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appsRecyclerView, @NonNull ImageView backBtn,
      @NonNull MaterialCardView cardView, @NonNull EditText edtUpiId,
      @NonNull MaterialButton submitBtn, @NonNull TextView titleTxt, @NonNull TextView txtUpiId,
      @NonNull LinearLayout upiLayout) {
    this.rootView = rootView;
    this.appsRecyclerView = appsRecyclerView;
    this.backBtn = backBtn;
    this.cardView = cardView;
    this.edtUpiId = edtUpiId;
    this.submitBtn = submitBtn;
    this.titleTxt = titleTxt;
    this.txtUpiId = txtUpiId;
    this.upiLayout = upiLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentUpiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so attaching happens only in the explicit step below. Passing
    // parent still lets the root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.fragment_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpiBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the error path can name the first view that was not
    // found.
    int id;
    // Any break here skips the return and goes to the error path. Lookups run in order and stop at
    // the first miss. For example, if backBtn is absent, appsRecyclerView was already found, id
    // equals R.id.backBtn, and the message names backBtn.
    missingId: {
      id = R.id.appsRecyclerView;
      RecyclerView appsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appsRecyclerView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.edtUpiId;
      EditText edtUpiId = ViewBindings.findChildViewById(rootView, id);
      if (edtUpiId == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.txtUpiId;
      TextView txtUpiId = ViewBindings.findChildViewById(rootView, id);
      if (txtUpiId == null) {
        break missingId;
      }

      id = R.id.upiLayout;
      LinearLayout upiLayout = ViewBindings.findChildViewById(rootView, id);
      if (upiLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentUpiBinding((ConstraintLayout) rootView, appsRecyclerView, backBtn,
          cardView, edtUpiId, submitBtn, titleTxt, txtUpiId, upiLayout);
    }
    // Turns the numeric ID into its resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
