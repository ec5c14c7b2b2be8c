/*
 * Holds typed references to the eight views of a list screen under a linear layout root. bind
 * checks them one after another in a nested chain, each lookup running only after every earlier
 * one succeeded, and builds the holder only when all eight are present. Any gap drops out of the
 * chain to one shared throw that names the first absent id.
 */
package com.zalmefen.insuranceImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.insuranceImpl.R;

/**
 * Binding for policies_fragment_insurance.
 */
public final class PoliciesFragmentInsuranceBinding implements ViewBinding {
    /**
     * This is the only field not looked up; it is the view bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout errorView;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final Button createPolicyButton;

    private PoliciesFragmentInsuranceBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressBar progressBar, @NonNull TextView emptyView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull LinearLayout errorView, @NonNull Button retryButton, @NonNull Button createPolicyButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.errorView = errorView;
        this.retryButton = retryButton;
        this.createPolicyButton = createPolicyButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PoliciesFragmentInsuranceBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup, which is what lets a single throw at
        // the end report the failing view.
        int id;
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.emptyView;
                TextView emptyView = ViewBindings.findChildViewById(rootView, id);
                if (emptyView != null) {
                    id = R.id.swipeRefresh;
                    // Each lookup searches under the root's children, so swipeRefresh and the
                    // recyclerView below are both found from the root whether or not one sits
                    // inside the other.
                    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                    if (swipeRefresh != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            // errorView and retryButton are looked up separately from the root, so
                            // both stay reachable even if the button sits inside the error block.
                            id = R.id.errorView;
                            LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
                            if (errorView != null) {
                                id = R.id.retryButton;
                                Button retryButton = ViewBindings.findChildViewById(rootView, id);
                                if (retryButton != null) {
                                    id = R.id.createPolicyButton;
                                    Button createPolicyButton = ViewBindings.findChildViewById(rootView, id);
                                    if (createPolicyButton != null) {
                                        // The argument order matches the constructor's parameter
                                        // order, and every field is final, so the set of views is
                                        // fixed for the binding's life.
                                        return new PoliciesFragmentInsuranceBinding((LinearLayout) rootView, toolbar, progressBar, emptyView, swipeRefresh, recyclerView, errorView, retryButton, createPolicyButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // With eight lookups, a missing createPolicyButton means seven succeeded first, yet the
        // message still names only that last id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
