/*
 * Binds the views of the activity_ippo_pay layout to typed fields so callers need no repeated id
 * lookups. Both inflate overloads end in bind, and callers that already have a root view can call
 * bind directly. bind looks up eight child views by id in a fixed order and passes them to the
 * private constructor, the only place the fields are set. If any lookup returns null, bind stops
 * at once and throws a NullPointerException naming that id, so this class and the layout must be
 * changed together.
 */
package com.bralario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bralario.R;

public final class ActivityIppoPayBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the root to FrameLayout, so a layout whose top element
   * is some other type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnTestFailure;

  @NonNull
  public final MaterialButton btnTestSuccess;

  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * navTab and subNavTab are FragmentContainerViews that this class only exposes; it adds no
   * fragments to them.
   */
  @NonNull
  public final FragmentContainerView navTab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FragmentContainerView subNavTab;

  @NonNull
  public final LinearLayout testLayout;

  @NonNull
  public final WebView webView;

  private ActivityIppoPayBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnTestFailure, @NonNull MaterialButton btnTestSuccess,
      @NonNull FrameLayout loadingLayout, @NonNull FragmentContainerView navTab,
      @NonNull ProgressBar progressBar, @NonNull FragmentContainerView subNavTab,
      @NonNull LinearLayout testLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnTestFailure = btnTestFailure;
    this.btnTestSuccess = btnTestSuccess;
    this.loadingLayout = loadingLayout;
    this.navTab = navTab;
    this.progressBar = progressBar;
    this.subNavTab = subNavTab;
    this.testLayout = testLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIppoPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater produces no layout params for the root, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIppoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent; the
    // parent, when given, still supplies layout params. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_ippo_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIppoPayBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it still names the view
    // that was missing.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, and reaching the return means
    // all eight views were found.
    missingId: {
      id = R.id.btnTestFailure;
      MaterialButton btnTestFailure = ViewBindings.findChildViewById(rootView, id);
      if (btnTestFailure == null) {
        break missingId;
      }

      id = R.id.btnTestSuccess;
      MaterialButton btnTestSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnTestSuccess == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.navTab;
      FragmentContainerView navTab = ViewBindings.findChildViewById(rootView, id);
      if (navTab == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subNavTab;
      FragmentContainerView subNavTab = ViewBindings.findChildViewById(rootView, id);
      if (subNavTab == null) {
        break missingId;
      }

      id = R.id.testLayout;
      LinearLayout testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      // The layout id is web_view while the field is webView, so renaming one without the other
      // makes this lookup fail.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityIppoPayBinding((FrameLayout) rootView, btnTestFailure, btnTestSuccess,
          loadingLayout, navTab, progressBar, subNavTab, testLayout, webView);
    }
    // Example: if navTab is absent, the four earlier lookups succeed, the break leaves id at
    // R.id.navTab, and the message ends in id/navTab. The label and this local share the name
    // missingId but live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
