/*
 * Holds typed references to the task list screen's root frame and its nine child views, all found
 * by bind in an inflated root. bind looks up the children one by one in a fixed order, nesting
 * each lookup inside the success of the one before it. It builds the binding only when all nine
 * are found. Otherwise it throws a NullPointerException with the resource name of the first id
 * that was not found.
 */
package com.zalmefen.tasksListImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.zalmefen.designSystem.view.NoInternetCloudMessageView;
import com.zalmefen.designSystem.view.NoInternetErrorView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.tasksListImpl.R;

/**
 * Binding for fragment_tasks_list.
 */
public final class FragmentTasksListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView noTasksMessage;

    /**
     * Typed as plain View, so any view type with this id is accepted without a cast.
     */
    @NonNull
    public final View emptyPlaceholder;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NoInternetErrorView errorView;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final NoInternetCloudMessageView noInternetBanner;

    /**
     * Each argument is stored as is; only bind calls this private constructor.
     */
    private FragmentTasksListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout loadingView, @NonNull TextView titleText, @NonNull TextView noTasksMessage, @NonNull View emptyPlaceholder, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull NoInternetErrorView errorView, @NonNull ProgressBar progressView, @NonNull NoInternetCloudMessageView noInternetBanner) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.noTasksMessage = noTasksMessage;
        this.emptyPlaceholder = emptyPlaceholder;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.errorView = errorView;
        this.progressView = progressView;
        this.noInternetBanner = noInternetBanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * id is reassigned just before each lookup, so when a lookup returns null and control falls
     * through the nested ifs, id holds exactly the one that was not found.
     */
    @NonNull
    public static FragmentTasksListBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order: loadingView, titleText, noTasksMessage, emptyPlaceholder,
        // swipeRefreshLayout, recyclerView, errorView, progressView, noInternetBanner; if both
        // titleText and errorView are absent, only titleText is reported.
        id = R.id.loadingView;
        LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView != null) {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.noTasksMessage;
                TextView noTasksMessage = ViewBindings.findChildViewById(rootView, id);
                if (noTasksMessage != null) {
                    id = R.id.emptyPlaceholder;
                    View emptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
                    if (emptyPlaceholder != null) {
                        id = R.id.swipeRefreshLayout;
                        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                        if (swipeRefreshLayout != null) {
                            id = R.id.recyclerView;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = R.id.errorView;
                                NoInternetErrorView errorView = ViewBindings.findChildViewById(rootView, id);
                                if (errorView != null) {
                                    id = R.id.progressView;
                                    ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
                                    if (progressView != null) {
                                        id = R.id.noInternetBanner;
                                        NoInternetCloudMessageView noInternetBanner = ViewBindings.findChildViewById(rootView, id);
                                        if (noInternetBanner != null) {
                                            // The root is cast to FrameLayout only here, after all
                                            // nine lookups succeed; a root of another type throws
                                            // ClassCastException instead of the error below.
                                            return new FragmentTasksListBinding((FrameLayout) rootView, loadingView, titleText, noTasksMessage, emptyPlaceholder, swipeRefreshLayout, recyclerView, errorView, progressView, noInternetBanner);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; findChildViewById searches below the root,
        // so a view whose id sits on the root itself is treated as not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
