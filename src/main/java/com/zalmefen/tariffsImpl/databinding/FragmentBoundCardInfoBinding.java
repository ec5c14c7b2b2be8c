/*
 * Binds a LinearLayout-rooted layout to two CellCommentViews, firstComment and secondComment,
 * which share one type and differ only in id. bind searches for them in that order and throws
 * NullPointerException naming the first absent one; otherwise it returns an instance holding both.
 */
package com.zalmefen.tariffsImpl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmefen.designSystem.view.CellCommentView;

import com.zalmefen.tariffsImpl.R;

/**
 * Binding for fragment_bound_card_info: the bound card: its tail with the payment system's icon and the back row.
 */
public final class FragmentBoundCardInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CellCommentView firstComment;

    @NonNull
    public final CellCommentView secondComment;

    private FragmentBoundCardInfoBinding(@NonNull LinearLayout rootView, @NonNull CellCommentView firstComment, @NonNull CellCommentView secondComment) {
        this.rootView = rootView;
        this.firstComment = firstComment;
        this.secondComment = secondComment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBoundCardInfoBinding bind(@NonNull View rootView) {
        int id;
        // With firstComment found but secondComment absent, the break leaves id at
        // R.id.secondComment, which is then turned into the message below.
        missingId: {
            id = R.id.firstComment;
            CellCommentView firstComment = ViewBindings.findChildViewById(rootView, id);
            if (firstComment == null) {
                break missingId;
            }
            id = R.id.secondComment;
            CellCommentView secondComment = ViewBindings.findChildViewById(rootView, id);
            if (secondComment == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after both lookups succeed, so a root of
            // another type fails here rather than earlier.
            return new FragmentBoundCardInfoBinding((LinearLayout) rootView, firstComment, secondComment);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
