/*
 * Binds a LinearLayout-rooted layout to a RecyclerView and a TextView, looked up as recyclerView
 * then headerText. bind gives back an instance holding both, or throws NullPointerException naming
 * the first one that is absent.
 */
package com.zalmefen.tariffsImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.tariffsImpl.R;

/**
 * Binding for fragment_my_tariffs: my tariffs: the tariffs list and the button to buy another.
 */
public final class FragmentMyTariffsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView headerText;

    private FragmentMyTariffsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView headerText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyTariffsBinding bind(@NonNull View rootView) {
        int id;
        // A null breaks to the throw below; with the list present but the header missing, id is
        // R.id.headerText at that point.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only once both views are known to exist.
            return new FragmentMyTariffsBinding((LinearLayout) rootView, recyclerView, headerText);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
