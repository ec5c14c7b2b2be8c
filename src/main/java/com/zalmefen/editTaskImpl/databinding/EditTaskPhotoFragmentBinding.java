/*
 * Binds the photo editor layout rooted at a FrameLayout. bind works in two passes: it first checks
 * that all six required IDs resolve under the root and throws on the first absent one, then it
 * looks each up again to pass the views to the constructor. A returned instance has every field
 * set; getRoot gives the root to the caller.
 */
package com.zalmefen.editTaskImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zalmefen.editTaskImpl.R;

/**
 * Binding for edit_task_photo_fragment: the content (add and delete rows, the empty-list row and
 * the photo grid) and the progress container.
 */
public final class EditTaskPhotoFragmentBinding implements ViewBinding {
    /**
     * The bind argument cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final RecyclerView itemsRecycler;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final FrameLayout bottomContainer;

    /**
     * Receives the views in the order of bind's second pass.
     */
    private EditTaskPhotoFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout topContainer,
            @NonNull TextView headerText, @NonNull LinearLayout linearContainer, @NonNull RecyclerView itemsRecycler,
            @NonNull TextView emptyText, @NonNull FrameLayout bottomContainer) {
        this.rootView = rootView;
        this.topContainer = topContainer;
        this.headerText = headerText;
        this.linearContainer = linearContainer;
        this.itemsRecycler = itemsRecycler;
        this.emptyText = emptyText;
        this.bottomContainer = bottomContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTaskPhotoFragmentBinding bind(@NonNull View rootView) {
        // Array order decides which missing ID is reported. It must list every ID that the
        // constructor call below fetches, because this loop is the only null check before those
        // views reach non-null fields.
        int[] ids = {R.id.topContainer, R.id.headerText, R.id.linearContainer, R.id.itemsRecycler, R.id.emptyText,
                R.id.bottomContainer};
        // With emptyText and bottomContainer both missing, the loop throws at emptyText, the fifth
        // entry.
        for (int id : ids) {
            if (rootView.findViewById(id) == null) {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each findViewById infers its type from the matching constructor parameter, so a view of
        // the wrong class fails here with ClassCastException. The root cast is evaluated first
        // among the arguments.
        return new EditTaskPhotoFragmentBinding((FrameLayout) rootView, rootView.findViewById(R.id.topContainer),
                rootView.findViewById(R.id.headerText), rootView.findViewById(R.id.linearContainer),
                rootView.findViewById(R.id.itemsRecycler), rootView.findViewById(R.id.emptyText),
                rootView.findViewById(R.id.bottomContainer));
    }
}
