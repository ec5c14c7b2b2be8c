/*
 * Binds a LinearLayout-rooted layout to four views: a RecyclerView, a CellCommentWithSwitchView, a
 * TextView and a FrameLayout, searched in the order commentList, switchComment, headerText,
 * messageContainer. bind returns an instance only when all four exist. Otherwise it throws
 * NullPointerException naming the first missing id by resource name.
 */
package com.zalmefen.tariffsImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.CellCommentWithSwitchView;

import com.zalmefen.tariffsImpl.R;

/**
 * Binding for fragment_buy_unlim_package: buying an unlimited package: the periods list, the recurrent switch, the buy button and the progress container.
 */
public final class FragmentGarneNoPackageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView commentList;

    @NonNull
    public final CellCommentWithSwitchView switchComment;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final FrameLayout messageContainer;

    private FragmentGarneNoPackageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView commentList, @NonNull CellCommentWithSwitchView switchComment, @NonNull TextView headerText, @NonNull FrameLayout messageContainer) {
        this.rootView = rootView;
        this.commentList = commentList;
        this.switchComment = switchComment;
        this.headerText = headerText;
        this.messageContainer = messageContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGarneNoPackageBinding bind(@NonNull View rootView) {
        int id;
        // The first null breaks out of this block, skipping the remaining lookups and the return.
        // id stays at the failing view, for example R.id.headerText if the list and switch were
        // found.
        missingId: {
            id = R.id.commentList;
            RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
            if (commentList == null) {
                break missingId;
            }
            id = R.id.switchComment;
            CellCommentWithSwitchView switchComment = ViewBindings.findChildViewById(rootView, id);
            if (switchComment == null) {
                break missingId;
            }
            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.messageContainer;
            FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
            if (messageContainer == null) {
                break missingId;
            }
            // All four views are non-null here; the root must be a LinearLayout or the cast throws
            // ClassCastException.
            return new FragmentGarneNoPackageBinding((LinearLayout) rootView, commentList, switchComment, headerText, messageContainer);
        }
        // getResourceName resolves the id against rootView's resources, so the message reads as a
        // named resource rather than a raw integer.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
