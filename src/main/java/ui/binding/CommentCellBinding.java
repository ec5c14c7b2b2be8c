/*
 * Wraps a layout whose root is itself a CellCommentView, so bind does no child lookup and the same
 * view is stored as both root and commentView.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zalmefen.designSystem.view.CellCommentView;
import viewbinding.ViewBinding;

public final class CommentCellBinding implements ViewBinding {
    @NonNull
    private final CellCommentView root;

    @NonNull
    public final CellCommentView commentView;

    private CommentCellBinding(@NonNull CellCommentView root, @NonNull CellCommentView commentView) {
        this.root = root;
        this.commentView = commentView;
    }

    @Override
    @NonNull
    public CellCommentView getRoot() {
        return root;
    }

    @NonNull
    public static CommentCellBinding bind(@NonNull View rootView) {
        // A cast passes null through, so without this check a null argument would be stored in
        // both non-null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        CellCommentView cellCommentView = (CellCommentView) rootView;
        return new CommentCellBinding(cellCommentView, cellCommentView);
    }
}
