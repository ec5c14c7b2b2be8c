/*
 * Gives typed access to a layout whose root view is the list itself, so no child lookup is done:
 * bind casts the root once and stores that same object in both rootView and recyclerView.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of ItemSelectionBottomSheetDialog's layout: the list of items is the root itself. */
public final class FragmentSelectSortByDialogBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentSelectSortByDialogBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectSortByDialogBinding bind(@NonNull View rootView) {
        // A null root gives a NullPointerException with the message rootView before the cast is
        // tried. A non-null root that is not a RecyclerView fails at the cast with
        // ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new FragmentSelectSortByDialogBinding(recyclerView, recyclerView);
    }
}
