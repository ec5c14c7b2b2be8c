/*
 * Holds typed references to the support-chat sheet's root LinearLayout and its two required
 * children. bind looks the children up by id in a fixed order. It either returns a binding holding
 * all of them or throws naming the first id that was not found. getRoot returns the root passed to
 * bind.
 */
package com.zalmefen.designSystem.dialogsImpl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.R;

/**
 * Binding of SupportChatNotAvailableDialog's sheet (bottom_sheet_dialog_support_chat_not_available): the chat image and the connect button.
 */
public final class BottomSheetDialogSupportChatNotAvailableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivChatHandItem;

    @NonNull
    public final TextView tvConnectSupport;

    /**
     * The constructor is private, so instances come only from bind, after every child has been
     * found non-null.
     */
    private BottomSheetDialogSupportChatNotAvailableBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChatHandItem, @NonNull TextView tvConnectSupport) {
        this.rootView = rootView;
        this.ivChatHandItem = ivChatHandItem;
        this.tvConnectSupport = tvConnectSupport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDialogSupportChatNotAvailableBinding bind(@NonNull View rootView) {
        // This holds the id currently being looked up, so after a break it names exactly the view
        // that was missing.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the throw. For
        // example, if ivChatHandItem is found but tvConnectSupport is not, id is still
        // R.id.tvConnectSupport at the break, and the message names that view.
        missingId: {
            id = R.id.ivChatHandItem;
            ImageView ivChatHandItem = ViewBindings.findChildViewById(rootView, id);
            if (ivChatHandItem == null) {
                break missingId;
            }
            id = R.id.tvConnectSupport;
            TextView tvConnectSupport = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectSupport == null) {
                break missingId;
            }
            // The cast requires the view passed to bind to be a LinearLayout itself. Any other
            // root type fails here with a ClassCastException, not with the missing-id message.
            return new BottomSheetDialogSupportChatNotAvailableBinding((LinearLayout) rootView, ivChatHandItem, tvConnectSupport);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
