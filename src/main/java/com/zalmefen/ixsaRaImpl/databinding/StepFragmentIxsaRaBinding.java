/*
 * Binds the step page. bind looks up the addresses container, the included header, the right
 * column and the two texts beneath a ScrollView root, binding the header through
 * IxsaRaStepHeaderBinding. Lookups nest in a fixed order, and any null falls through to one throw
 * that names the last id tried. The root itself is stored twice: as rootView for getRoot and as
 * the public scrollView field.
 */
package com.zalmefen.ixsaRaImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.ixsaRaImpl.R;

/**
 * Views of the wizard's step page: the scrolling column with the included header, the title and
 * subtitle, the controls' column and the addresses' container.
 */
public final class StepFragmentIxsaRaBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final FrameLayout addressesContainer;

    @NonNull
    public final IxsaRaStepHeaderBinding header;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private StepFragmentIxsaRaBinding(@NonNull ScrollView rootView,
            @NonNull FrameLayout addressesContainer, @NonNull IxsaRaStepHeaderBinding header,
            @NonNull LinearLayout rightLayout, @NonNull ScrollView scrollView,
            @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.addressesContainer = addressesContainer;
        this.header = header;
        this.rightLayout = rightLayout;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static StepFragmentIxsaRaBinding bind(@NonNull View view) {
        // This resource name uses an underscore, unlike the other ids here, so the layout must
        // declare addresses_container exactly.
        int id = R.id.addresses_container;
        FrameLayout addressesContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (addressesContainer != null) {
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(view, id);
            if (headerView != null) {
                // Binding the header here throws from inside IxsaRaStepHeaderBinding if headerText
                // is missing, before the later lookups run.
                IxsaRaStepHeaderBinding header = IxsaRaStepHeaderBinding.bind(headerView);
                id = R.id.rightLayout;
                LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (rightLayout != null) {
                    // Not a lookup: the root itself is taken as scrollView. This cast fails with
                    // ClassCastException when the root is not a ScrollView, and id is left
                    // unchanged.
                    ScrollView scrollView = (ScrollView) view;
                    id = R.id.subtitleText;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = R.id.titleText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            return new StepFragmentIxsaRaBinding((ScrollView) view, addressesContainer,
                                    header, rightLayout, scrollView, subtitleText, titleText);
                        }
                    }
                }
            }
        }
        // id holds whichever of the addresses container, header, right layout, subtitle or title
        // lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
