/*
 * Binds the album fragment's layout. bind looks up eight required child views by resource ID
 * through the required helper and stores them, with the root, in public final fields. Lookups run
 * in argument order, so the first absent ID stops binding with a NullPointerException and no
 * binding is returned.
 */
package com.zalmefen.torbeNoImpl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.TextFieldView;
import com.zalmefen.torbeNoImpl.R;

/**
 * Binding for fragment_album: the toolbar, the title and description fields, the photos' grid,
 * the add-photos and remove-selected buttons, the empty view and the retry button.
 */
public final class FragmentAlbumBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextFieldView titleInput;
    @NonNull
    public final TextFieldView descriptionInput;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final View pickMediaButton;
    @NonNull
    public final View submitButton;
    @NonNull
    public final View emptyView;
    @NonNull
    public final View retryButton;

    private FragmentAlbumBinding(@NonNull View rootView, @NonNull Toolbar toolbar, @NonNull TextFieldView titleInput,
            @NonNull TextFieldView descriptionInput, @NonNull RecyclerView recycler, @NonNull View pickMediaButton,
            @NonNull View submitButton, @NonNull View emptyView, @NonNull View retryButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.recycler = recycler;
        this.pickMediaButton = pickMediaButton;
        this.submitButton = submitButton;
        this.emptyView = emptyView;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlbumBinding bind(@NonNull View rootView) {
        // Java evaluates these arguments left to right, so a layout missing both the toolbar and
        // the recycler reports only the toolbar.
        return new FragmentAlbumBinding(rootView,
                required(rootView, R.id.toolbar),
                required(rootView, R.id.titleInput),
                required(rootView, R.id.descriptionInput),
                required(rootView, R.id.recycler),
                required(rootView, R.id.pickMediaButton),
                required(rootView, R.id.submitButton),
                required(rootView, R.id.emptyView),
                required(rootView, R.id.retryButton));
    }

    /**
     * T is inferred from the constructor parameter at each call site. A view found under an ID but
     * of another type therefore fails with a ClassCastException in bind, not inside this method.
     */
    @NonNull
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // The message carries the resource name in package:id/name form, for example ending in
        // id/recycler, so the missing view can be located in the layout.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
