/*
 * Gathers twelve child views of an inflated layout, found by id, into public final fields next to
 * the root LinearLayout, so callers reach each view without repeated lookups. bind is the only way
 * to create an instance. It fetches the views in field order and hands any absent one to missing,
 * which throws. Only when all twelve are found does it call the private constructor, and getRoot
 * then returns the same view that was passed to bind.
 */
package com.zalmefen.rechargeImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.NumberTextFieldView;
import com.zalmefen.designSystem.view.ReferralBannerView;
import com.zalmefen.rechargeImpl.R;

/**
 * The payment methods page's binding (layout div__fragment_payment_methods), with the views
 * PaymentMethodsFragment binds.
 */
public final class FragmentPaymentMethodsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final View d;

  @NonNull
  public final TextView e;

  @NonNull
  public final View h;

  @NonNull
  public final TextView i;

  @NonNull
  public final FrameLayout j;

  @NonNull
  public final View k;

  @NonNull
  public final NumberTextFieldView l;

  @NonNull
  public final ReferralBannerView m;

  @NonNull
  public final View n;

  @NonNull
  public final View p;

  @NonNull
  public final View q;

  /**
   * Private, so every instance comes from bind with all twelve views already checked non-null.
   */
  private FragmentPaymentMethodsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout c, @NonNull View d, @NonNull TextView e, @NonNull View h, @NonNull TextView i, @NonNull FrameLayout j, @NonNull View k, @NonNull NumberTextFieldView l, @NonNull ReferralBannerView m, @NonNull View n, @NonNull View p, @NonNull View q) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.p = p;
    this.q = q;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    // findChildViewById searches the views below rootView, not rootView itself. Its generic result
    // is cast to the variable's type at assignment, so a view of another class under this id
    // raises ClassCastException here.
    LinearLayout c = ViewBindings.findChildViewById(rootView, R.id.c);
    // missing always throws, so no null view gets past its check even though ordinary code follows
    // each one. The first absent id in the order c through q is the one reported.
    if (c == null) { missing(rootView, R.id.c); }
    View d = ViewBindings.findChildViewById(rootView, R.id.d);
    if (d == null) { missing(rootView, R.id.d); }
    TextView e = ViewBindings.findChildViewById(rootView, R.id.e);
    if (e == null) { missing(rootView, R.id.e); }
    View h = ViewBindings.findChildViewById(rootView, R.id.h);
    if (h == null) { missing(rootView, R.id.h); }
    TextView i = ViewBindings.findChildViewById(rootView, R.id.i);
    if (i == null) { missing(rootView, R.id.i); }
    FrameLayout j = ViewBindings.findChildViewById(rootView, R.id.j);
    if (j == null) { missing(rootView, R.id.j); }
    View k = ViewBindings.findChildViewById(rootView, R.id.k);
    if (k == null) { missing(rootView, R.id.k); }
    NumberTextFieldView l = ViewBindings.findChildViewById(rootView, R.id.l);
    if (l == null) { missing(rootView, R.id.l); }
    ReferralBannerView m = ViewBindings.findChildViewById(rootView, R.id.m);
    if (m == null) { missing(rootView, R.id.m); }
    View n = ViewBindings.findChildViewById(rootView, R.id.n);
    if (n == null) { missing(rootView, R.id.n); }
    View p = ViewBindings.findChildViewById(rootView, R.id.p);
    if (p == null) { missing(rootView, R.id.p); }
    View q = ViewBindings.findChildViewById(rootView, R.id.q);
    if (q == null) { missing(rootView, R.id.q); }
    // The cast requires the root passed in to be a LinearLayout; any other view type fails here
    // with ClassCastException after all lookups have succeeded.
    return new FragmentPaymentMethodsBinding((LinearLayout) rootView, c, d, e, h, i, j, k, l, m, n, p, q);
  }

  /**
   * Turns the numeric id into its full resource name for the message and always ends by throwing
   * NullPointerException, so callers never see a return.
   */
  private static void missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
