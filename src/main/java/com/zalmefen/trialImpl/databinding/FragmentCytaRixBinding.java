/*
 * Holds typed references to a layout under a LinearLayout root: a toolbar, a TextView and a
 * RecyclerView. bind looks them up in that order and builds the binding only when all three exist.
 * Otherwise it throws a NullPointerException naming the first view it could not find.
 */
package com.zalmefen.trialImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.trialImpl.R;

/**
 * Binding for fragment_trial_tariffs: the trial tariffs page: its toolbar, the title text and the tariff list.
 */
public final class FragmentCytaRixBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentCytaRixBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView emptyText, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCytaRixBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves this block with id set to the lookup that failed, which the code after
        // the block reports.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            // findChildViewById returns null rather than throwing when no descendant of rootView
            // has the id.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentCytaRixBinding((LinearLayout) rootView, toolbar, emptyText, recyclerView);
        }
        // getResourceName turns the failing id into its package:id/name form, for example one
        // ending in id/recyclerView when the list is absent.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
