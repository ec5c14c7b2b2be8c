/*
 * Gives typed access to eleven children of an inflated layout whose root is a FrameLayout, among
 * them an IconFieldView, a NestedScrollView and two RecyclerViews. bind is the single entry point:
 * it looks up each id under the root, stops at the first one that is absent and throws with its
 * name. Otherwise it passes all eleven views to the private constructor. Because of that check,
 * every public field is non-null for the life of the binding, and getRoot returns the root that
 * bind was given.
 */
package com.zalmefen.tariffsImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.IconFieldView;

import com.zalmefen.tariffsImpl.R;

/**
 * Binding for fragment_unlim_packages: the unlimited cart: the city field, the categories and subcategories lists, the empty state, the next button and progress.
 */
public final class FragmentUnlimPackagesBinding implements ViewBinding {
    /**
     * Root passed to bind, typed FrameLayout here, unlike the LinearLayout roots of the tariff
     * screen bindings above.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final IconFieldView iconFieldView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * recyclerView and secondRecyclerView are separate lists, each with its own id and its own
     * lookup in bind.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView emptyTextView;

    @NonNull
    public final FrameLayout actionLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final FrameLayout contentContainer;

    private FragmentUnlimPackagesBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout headerLayout, @NonNull IconFieldView iconFieldView, @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView, @NonNull TextView titleView, @NonNull LinearLayout emptyLayout, @NonNull TextView emptyTextView, @NonNull FrameLayout actionLayout, @NonNull TextView subtitleView, @NonNull FrameLayout contentContainer) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.iconFieldView = iconFieldView;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.titleView = titleView;
        this.emptyLayout = emptyLayout;
        this.emptyTextView = emptyTextView;
        this.actionLayout = actionLayout;
        this.subtitleView = subtitleView;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUnlimPackagesBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so that after a break it names the view that was not found.
        int id;
        // Lookups run in field order. Example: if the layout lacks both emptyLayout and
        // actionLayout, the break happens at emptyLayout with id equal to R.id.emptyLayout, and
        // actionLayout is never looked up, so only the first gap shows in the error.
        missingId: {
            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.iconFieldView;
            // The generic lookup result is cast to the declared type at this assignment, so a view
            // with this id that is not an IconFieldView fails with ClassCastException rather than
            // the missing-id error.
            IconFieldView iconFieldView = ViewBindings.findChildViewById(rootView, id);
            if (iconFieldView == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.secondRecyclerView;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.emptyTextView;
            TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextView == null) {
                break missingId;
            }
            id = R.id.actionLayout;
            FrameLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }
            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.contentContainer;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            // Reached only when all eleven views were found; the root cast assumes a FrameLayout
            // root.
            return new FragmentUnlimPackagesBinding((FrameLayout) rootView, headerLayout, iconFieldView, scrollView, recyclerView, secondRecyclerView, titleView, emptyLayout, emptyTextView, actionLayout, subtitleView, contentContainer);
        }
        // Turns the numeric id into its resource name, and the NullPointerException carries that
        // name so the absent view can be told apart from the other ten.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
