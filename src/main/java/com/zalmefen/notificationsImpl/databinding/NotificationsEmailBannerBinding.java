package com.zalmefen.notificationsImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the notifications screen's email banner (notifications_email_banner), included in
 * fragment_notifications; the fragment moves its root and finds its views by id.
 */
public final class NotificationsEmailBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private NotificationsEmailBannerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationsEmailBannerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new NotificationsEmailBannerBinding((LinearLayout) rootView);
    }
}
