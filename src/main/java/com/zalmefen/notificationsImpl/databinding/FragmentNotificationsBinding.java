package com.zalmefen.notificationsImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/**
 * Binding of NotificationsFragment's layout (fragment_notifications): the toolbar, the list with its pull to refresh,
 * the empty state, the splash progress, the mark-all button with its container, the overlay and the email banner.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyState;

    @NonNull
    public final FrameLayout markAllReadLayout;

    @NonNull
    public final FrameLayout searchContainer;

    @NonNull
    public final Button markAllButton;

    @NonNull
    public final View overlay;

    @NonNull
    public final NotificationsEmailBannerBinding emailBanner;

    @NonNull
    public final ProgressBar progress;

    private FragmentNotificationsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull TextView emptyState, @NonNull FrameLayout markAllReadLayout, @NonNull FrameLayout searchContainer, @NonNull Button markAllButton, @NonNull View overlay, @NonNull NotificationsEmailBannerBinding emailBanner, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.markAllReadLayout = markAllReadLayout;
        this.searchContainer = searchContainer;
        this.markAllButton = markAllButton;
        this.overlay = overlay;
        this.emailBanner = emailBanner;
        this.progress = progress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.emptyState;
            TextView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            id = R.id.markAllReadLayout;
            FrameLayout markAllReadLayout = ViewBindings.findChildViewById(rootView, id);
            if (markAllReadLayout == null) {
                break missingId;
            }
            id = R.id.searchContainer;
            FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }
            id = R.id.markAllButton;
            Button markAllButton = ViewBindings.findChildViewById(rootView, id);
            if (markAllButton == null) {
                break missingId;
            }
            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }
            id = R.id.emailBanner;
            View emailBanner = ViewBindings.findChildViewById(rootView, id);
            if (emailBanner == null) {
                break missingId;
            }
            NotificationsEmailBannerBinding binding_emailBanner = NotificationsEmailBannerBinding.bind(emailBanner);
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            return new FragmentNotificationsBinding((LinearLayout) rootView, toolbar, swipeRefresh, recyclerView, emptyState, markAllReadLayout, searchContainer, markAllButton, overlay, binding_emailBanner, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
