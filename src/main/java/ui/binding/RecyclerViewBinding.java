/*
 * Exposes a layout that is a single RecyclerView under two names, root and listView, both pointing
 * at the same object, with no child search.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/**
 * Binding whose root view is a single {@link RecyclerView}.
 */
public final class RecyclerViewBinding implements ViewBinding {
    @NonNull
    private final RecyclerView root;
    @NonNull
    public final RecyclerView listView;

    private RecyclerViewBinding(@NonNull RecyclerView root, @NonNull RecyclerView listView) {
        this.root = root;
        this.listView = listView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerViewBinding bind(@NonNull View rootView) {
        // Without this check a null would pass the cast unchanged and end up in both fields, which
        // are marked as never null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new RecyclerViewBinding(recyclerView, recyclerView);
    }
}
