/*
 * Binds a LinearLayout-rooted layout to two TextViews, bodyText and headerText, looked up in that
 * order. bind returns an instance only when both are found; otherwise it throws
 * NullPointerException carrying the resource name of the first id that was absent.
 */
package com.zalmefen.tariffsImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.tariffsImpl.R;

/**
 * Binding for dialog_buy_package_success: the bought package's success page: its text and the button that closes it.
 */
public final class DialogBuyPackageSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView headerText;

    private DialogBuyPackageSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyText, @NonNull TextView headerText) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBuyPackageSuccessBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block to the single throw below. id is reassigned
        // before each lookup, so it always names the view being searched for at that moment.
        missingId: {
            id = R.id.bodyText;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }
            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            // Only reached with both views non-null; the cast requires a LinearLayout root.
            return new DialogBuyPackageSuccessBinding((LinearLayout) rootView, bodyText, headerText);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
