/*
 * Binds a LinearLayout cell root to a divider View and a CellCommentView, both found under it by
 * ViewIds constants; getRoot returns the root. bind looks up the divider first and the comment
 * view second, and stops at the first one that is missing.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.resources2.ViewIds;

import com.zalmefen.designSystem.view.CellCommentView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentCellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CellCommentView commentView;

    @NonNull
    public final View divider;

    /**
     * The parameters take the divider before the comment view, unlike the field order, and bind
     * passes them in this parameter order.
     */
    private CommentCellBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull CellCommentView commentView) {
        this.rootView = rootView;
        this.commentView = commentView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentCellBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so the error names the view that failed; if both
        // are absent, the message names ViewIds.divider, which is checked first.
        missingId: {
            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.commentView;
            CellCommentView commentView = ViewBindings.findChildViewById(rootView, id);
            if (commentView == null) {
                break missingId;
            }

            return new CommentCellBinding((LinearLayout) rootView, divider, commentView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
