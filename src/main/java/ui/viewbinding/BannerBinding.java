/*
 * Binds a FrameLayout root to the CreateTaskBannerView found under it by ViewIds.createTaskBanner,
 * using the androidx ViewBindings lookup. getRoot returns that root, and bind is the only way to
 * create one, because the constructor is private.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.resources2.ViewIds;

import com.zalmefen.designSystem.view.CreateTaskBannerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CreateTaskBannerView bannerView;

    private BannerBinding(@NonNull FrameLayout rootView, @NonNull CreateTaskBannerView bannerView) {
        this.rootView = rootView;
        this.bannerView = bannerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        int id = ViewIds.createTaskBanner;
        CreateTaskBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
        // A missing banner throws NullPointerException whose message ends with the resource name
        // from getResourceName, not the numeric ID.
        if (bannerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new BannerBinding((FrameLayout) rootView, bannerView);
    }
}
