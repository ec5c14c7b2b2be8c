/*
 * Binds the list fragment's layout. bind looks up six required children by resource ID, including
 * the custom TorbeNoFormView, and stores them with the root in public final fields. Each lookup
 * goes through required, which throws a NullPointerException naming the first absent resource, so
 * a binding never holds a null view.
 */
package com.zalmefen.torbeNoImpl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.torbeNoImpl.R;
import com.zalmefen.torbeNoImpl.torbeNo.android.TorbeNoFormView;

/**
 * Binding for fragment_work_examples: the albums' list, its form, the add button and the empty,
 * progress and error views.
 */
public final class FragmentTorbeNoBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View addButton;
    @NonNull
    public final TorbeNoFormView formView;
    @NonNull
    public final View emptyView;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final View progressView;
    @NonNull
    public final View errorView;

    private FragmentTorbeNoBinding(@NonNull View rootView, @NonNull View addButton, @NonNull TorbeNoFormView formView,
            @NonNull View emptyView, @NonNull RecyclerView recycler, @NonNull View progressView, @NonNull View errorView) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.formView = formView;
        this.emptyView = emptyView;
        this.recycler = recycler;
        this.progressView = progressView;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTorbeNoBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so this ID order decides which missing view is
        // reported when several are absent.
        return new FragmentTorbeNoBinding(rootView,
                required(rootView, R.id.addButton),
                required(rootView, R.id.formView),
                required(rootView, R.id.emptyView),
                required(rootView, R.id.recycler),
                required(rootView, R.id.progressView),
                required(rootView, R.id.errorView));
    }

    @NonNull
    private static <T extends View> T required(View rootView, int id) {
        // T comes from the constructor parameter at each call site. If the view under formView or
        // recycler has a different type, the ClassCastException is raised in bind.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
