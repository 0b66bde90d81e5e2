/*
 * Holds typed references to the views of the net banking layout so a screen can reach them without
 * repeated lookups. The inflate overloads build R.layout.fragment_net_banking and hand its root to
 * bind. bind looks up each of the seven required child views by id and calls the private
 * constructor only when all are found. The root is taken to be a LinearLayout, and getRoot returns
 * it for the host to display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bralario.R;

public final class FragmentNetBankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView bankRecyclerView;

  @NonNull
  public final LinearLayout bankSelectorLayout;

  @NonNull
  public final EditText edtBank;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView txtBank;

  private FragmentNetBankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RecyclerView bankRecyclerView, @NonNull LinearLayout bankSelectorLayout,
      @NonNull EditText edtBank, @NonNull MaterialButton submitBtn, @NonNull TextView titleTxt,
      @NonNull TextView txtBank) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bankRecyclerView = bankRecyclerView;
    this.bankSelectorLayout = bankSelectorLayout;
    this.edtBank = edtBank;
    this.submitBtn = submitBtn;
    this.titleTxt = titleTxt;
    this.txtBank = txtBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetBankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, while still passing the parent so the root's layout params come
    // from it; attaching, when asked, happens separately below.
    View root = inflater.inflate(R.layout.fragment_net_banking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetBankingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path, and id keeps the last id
    // tried so the error names the first missing view. For example, if edtBank is absent, the
    // lookups of backBtn, bankRecyclerView and bankSelectorLayout succeed, id holds R.id.edtBank
    // at the break, and the message names that resource.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bankRecyclerView;
      RecyclerView bankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bankRecyclerView == null) {
        break missingId;
      }

      id = R.id.bankSelectorLayout;
      LinearLayout bankSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankSelectorLayout == null) {
        break missingId;
      }

      id = R.id.edtBank;
      EditText edtBank = ViewBindings.findChildViewById(rootView, id);
      if (edtBank == null) {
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

      id = R.id.txtBank;
      TextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast assumes the layout's root is a
      // LinearLayout.
      return new FragmentNetBankingBinding((LinearLayout) rootView, backBtn, bankRecyclerView,
          bankSelectorLayout, edtBank, submitBtn, titleTxt, txtBank);
    }
    // getResourceName turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
