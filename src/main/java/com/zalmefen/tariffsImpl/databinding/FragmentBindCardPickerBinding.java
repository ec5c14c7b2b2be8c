/*
 * Binds a LinearLayout-rooted layout to a RecyclerView, a FrameLayout and a TextView, fetched by
 * id in the order commentList, commentLoading, commentButton. bind stops at the first absent view
 * and throws NullPointerException with that id's resource name. A caller therefore either gets all
 * three views non-null or no instance at all.
 */
package com.zalmefen.tariffsImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.tariffsImpl.R;

/**
 * Binding for fragment_bind_card_picker: the card picker: the cards list, its progress and the new card button.
 */
public final class FragmentBindCardPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView commentList;

    @NonNull
    public final FrameLayout commentLoading;

    @NonNull
    public final TextView commentButton;

    private FragmentBindCardPickerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView commentList, @NonNull FrameLayout commentLoading, @NonNull TextView commentButton) {
        this.rootView = rootView;
        this.commentList = commentList;
        this.commentLoading = commentLoading;
        this.commentButton = commentButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBindCardPickerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block. For example, if the list and the loading
        // frame exist but the button does not, id is R.id.commentButton when the throw below runs.
        missingId: {
            id = R.id.commentList;
            RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
            if (commentList == null) {
                break missingId;
            }
            id = R.id.commentLoading;
            FrameLayout commentLoading = ViewBindings.findChildViewById(rootView, id);
            if (commentLoading == null) {
                break missingId;
            }
            id = R.id.commentButton;
            TextView commentButton = ViewBindings.findChildViewById(rootView, id);
            if (commentButton == null) {
                break missingId;
            }
            // The cast to LinearLayout is made last, so a root of another type is detected only
            // after all three lookups succeed.
            return new FragmentBindCardPickerBinding((LinearLayout) rootView, commentList, commentLoading, commentButton);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
