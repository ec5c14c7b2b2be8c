/*
 * Binds a root View of any type to five children, and bind checks that every ID resolves before
 * building the binding. bind checks all IDs in a loop first, then looks each one up a second time
 * to fill the constructor.
 */
package com.zalmefen.editTaskAddressImpl.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zalmefen.designSystem.view.CloudMessageView;
import com.zalmefen.designSystem.view.FieldIconDisclosureView;
import com.zalmefen.designSystem.view.TextFieldView;
import com.zalmefen.editTaskAddressImpl.R;

/**
 * Binding for fragment_edit_task_address: the search field, the field that asks for the location,
 * the address list, its empty state and the location error message.
 */
public final class FragmentEditTaskAddressBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextFieldView searchText;

    @NonNull
    public final FieldIconDisclosureView searchTextField;

    @NonNull
    public final RecyclerView addressList;

    @NonNull
    public final View emptyState;

    @NonNull
    public final CloudMessageView locationErrorView;

    private FragmentEditTaskAddressBinding(@NonNull View rootView, @NonNull TextFieldView searchText,
            @NonNull FieldIconDisclosureView searchTextField, @NonNull RecyclerView addressList,
            @NonNull View emptyState, @NonNull CloudMessageView locationErrorView) {
        this.rootView = rootView;
        this.searchText = searchText;
        this.searchTextField = searchTextField;
        this.addressList = addressList;
        this.emptyState = emptyState;
        this.locationErrorView = locationErrorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditTaskAddressBinding bind(@NonNull View rootView) {
        // The array order sets which ID is reported: the loop throws at the first ID whose lookup
        // returns null, so with emptyState and locationErrorView both missing, only emptyState is
        // named.
        int[] ids = {R.id.searchText, R.id.searchTextField, R.id.addressList, R.id.emptyState,
                R.id.locationErrorView};
        for (int id : ids) {
            if (rootView.findViewById(id) == null) {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each findViewById repeats a lookup the loop already passed, so none returns null here.
        // The generic result is cast to the matching parameter type, and a view of another type
        // throws ClassCastException. rootView is kept as a plain View, with no cast.
        return new FragmentEditTaskAddressBinding(rootView, rootView.findViewById(R.id.searchText),
                rootView.findViewById(R.id.searchTextField), rootView.findViewById(R.id.addressList),
                rootView.findViewById(R.id.emptyState), rootView.findViewById(R.id.locationErrorView));
    }
}
