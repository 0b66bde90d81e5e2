/*
 * Binds the fragment_bank_selector layout: an EditText stored as edtBankName, a RecyclerView and a
 * title TextView under a LinearLayout root. bind checks the three ids in field order and
 * constructs the binding only after all are found. The class configures nothing on the views it
 * returns, so adapter setup and text handling belong to whoever holds the binding.
 */
package com.bralario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralario.R;

public final class FragmentBankSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtBankName;

  /**
   * Returned as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtTitle;

  private FragmentBankSelectorBinding(@NonNull LinearLayout rootView, @NonNull EditText edtBankName,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.edtBankName = edtBankName;
    this.recyclerView = recyclerView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it still shapes the root's layout params even though attachment is
    // deferred to addView.
    View root = inflater.inflate(R.layout.fragment_bank_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks straight to the throw after this block, skipping the constructor.
    missingId: {
      id = R.id.edtBankName;
      EditText edtBankName = ViewBindings.findChildViewById(rootView, id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the three children have been found.
      return new FragmentBankSelectorBinding((LinearLayout) rootView, edtBankName, recyclerView,
          txtTitle);
    }
    // Example: if edtBankName is found but recyclerView is not, id still holds R.id.recyclerView
    // and the message ends in recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
