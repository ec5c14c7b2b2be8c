/*
 * Binds a FrameLayout root to nine child views of several types. bind looks them up in field
 * order, sets id before each search, and leaves the labeled block at the first null. The throw
 * after the block turns that id into its resource name, so the message names the first missing
 * view and the remaining IDs are not searched. The root is cast and the private constructor called
 * only after all nine lookups succeed.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.MultilineTextFieldView;

import com.zalmefen.tariffsImpl.R;

/**
 * Binding for fragment_limited_package: the limited cart: the city field, the categories list, the total, the next button, the tasks link and progress.
 */
public final class FragmentLimitedPackageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * detailsLayout and detailsScroll are both required, but the code does not check how they are
     * nested, only that each ID resolves under the root.
     */
    @NonNull
    public final NestedScrollView detailsScroll;

    @NonNull
    public final MultilineTextFieldView disclosureField;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * actionLayout and listContainer have the same FrameLayout type as the root, but each is a
     * separate child found by its own ID.
     */
    @NonNull
    public final FrameLayout actionLayout;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final FrameLayout listContainer;

    private FragmentLimitedPackageBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout detailsLayout, @NonNull NestedScrollView detailsScroll, @NonNull MultilineTextFieldView disclosureField, @NonNull RecyclerView recyclerView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull FrameLayout actionLayout, @NonNull TextView summaryText, @NonNull FrameLayout listContainer) {
        this.rootView = rootView;
        this.detailsLayout = detailsLayout;
        this.detailsScroll = detailsScroll;
        this.disclosureField = disclosureField;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionLayout = actionLayout;
        this.summaryText = summaryText;
        this.listContainer = listContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLimitedPackageBinding bind(@NonNull View rootView) {
        int id;
        // Example: if every view through titleText resolves but subtitleText is null, id is
        // R.id.subtitleText when the block exits, so the NullPointerException reports that
        // resource, and actionLayout, summaryText and listContainer are never looked up.
        missingId: {
            id = R.id.detailsLayout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }
            id = R.id.detailsScroll;
            NestedScrollView detailsScroll = ViewBindings.findChildViewById(rootView, id);
            if (detailsScroll == null) {
                break missingId;
            }
            id = R.id.disclosureField;
            // A view of a class other than MultilineTextFieldView at this ID throws
            // ClassCastException here.
            MultilineTextFieldView disclosureField = ViewBindings.findChildViewById(rootView, id);
            if (disclosureField == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.actionLayout;
            FrameLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }
            id = R.id.summaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }
            id = R.id.listContainer;
            FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }
            // Arguments must follow the constructor's parameter order; several share a type (three
            // TextViews and two FrameLayouts), so a swap would still compile and bind the wrong
            // view.
            return new FragmentLimitedPackageBinding((FrameLayout) rootView, detailsLayout, detailsScroll, disclosureField, recyclerView, titleText, subtitleText, actionLayout, summaryText, listContainer);
        }
        // The name is resolved only on failure; getResourceName throws Resources.NotFoundException
        // instead if the ID is unknown to the resources.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
