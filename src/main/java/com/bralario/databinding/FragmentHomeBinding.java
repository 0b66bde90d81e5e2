/*
 * Binds the fragment_home layout under a LinearLayout root that is repeated as baseLayout. It
 * holds TextViews for amount, customer name, email, mobile, merchant name, total payable and
 * poweredBottom, plus two divider views, an editBtn TextView and a nested toolbar binding. bind
 * walks the ids in field order, casts the root after the first lookup, and binds the toolbar
 * through CustomToolbarBinding.bind before checking totalPayableTxt last. The first failure ends
 * bind: a missing id becomes a NullPointerException naming it, and a failure inside the toolbar
 * comes up with the nested class's message.
 */
package com.bralario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralario.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTxt;

  /**
   * An alias of the root view, not a child.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final TextView cusNameTxt;

  /**
   * div and div1 are typed as plain View.
   */
  @NonNull
  public final View div;

  @NonNull
  public final View div1;

  /**
   * A TextView despite the Btn suffix.
   */
  @NonNull
  public final TextView editBtn;

  @NonNull
  public final TextView emailTxt;

  @NonNull
  public final TextView merchantNameTxt;

  @NonNull
  public final TextView mobileTxt;

  /**
   * Found under the id powered_bottom; the field name is its camel-case form, so the two must stay
   * aligned.
   */
  @NonNull
  public final TextView poweredBottom;

  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView totalPayableTxt;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTxt,
      @NonNull LinearLayout baseLayout, @NonNull TextView cusNameTxt, @NonNull View div,
      @NonNull View div1, @NonNull TextView editBtn, @NonNull TextView emailTxt,
      @NonNull TextView merchantNameTxt, @NonNull TextView mobileTxt,
      @NonNull TextView poweredBottom, @NonNull CustomToolbarBinding toolbar,
      @NonNull TextView totalPayableTxt) {
    this.rootView = rootView;
    this.amountTxt = amountTxt;
    this.baseLayout = baseLayout;
    this.cusNameTxt = cusNameTxt;
    this.div = div;
    this.div1 = div1;
    this.editBtn = editBtn;
    this.emailTxt = emailTxt;
    this.merchantNameTxt = merchantNameTxt;
    this.mobileTxt = mobileTxt;
    this.poweredBottom = poweredBottom;
    this.toolbar = toolbar;
    this.totalPayableTxt = totalPayableTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amountTxt;
      TextView amountTxt = ViewBindings.findChildViewById(rootView, id);
      if (amountTxt == null) {
        break missingId;
      }

      // The cast comes after the amountTxt lookup, so a missing amountTxt is reported ahead of a
      // wrong root type.
      LinearLayout baseLayout = (LinearLayout) rootView;

      id = R.id.cusNameTxt;
      TextView cusNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (cusNameTxt == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.editBtn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.emailTxt;
      TextView emailTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.merchantNameTxt;
      TextView merchantNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameTxt == null) {
        break missingId;
      }

      id = R.id.mobileTxt;
      TextView mobileTxt = ViewBindings.findChildViewById(rootView, id);
      if (mobileTxt == null) {
        break missingId;
      }

      // The layout id uses an underscore, unlike the other ids in this method.
      id = R.id.powered_bottom;
      TextView poweredBottom = ViewBindings.findChildViewById(rootView, id);
      if (poweredBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before totalPayableTxt is looked up, so a toolbar with a missing child throws from
      // the nested bind even when totalPayableTxt is also missing.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.totalPayableTxt;
      TextView totalPayableTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalPayableTxt == null) {
        break missingId;
      }

      // Thirteen arguments in field order. The first argument and baseLayout are the same object,
      // and toolbar is passed as the nested binding.
      return new FragmentHomeBinding((LinearLayout) rootView, amountTxt, baseLayout, cusNameTxt,
          div, div1, editBtn, emailTxt, merchantNameTxt, mobileTxt, poweredBottom, binding_toolbar,
          totalPayableTxt);
    }
    // Example: if every view except div1 exists, the break leaves id at R.id.div1, so the message
    // names div1 and the lookups from editBtn onward never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
