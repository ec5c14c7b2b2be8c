/*
 * Binds a LinearLayout-rooted layout to five views: a RecyclerView, a CellCommentWithSwitchView,
 * two TextViews and a FrameLayout. bind fetches them in the order commentList, switchComment,
 * firstText, headerText, messageContainer and builds an instance only when all are present. A
 * missing view ends the search and triggers a NullPointerException naming its resource.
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
 * Binding for fragment_buy_limited_package: buying a limited package: the offer counts list, the recurrent switch, the total, the buy button and the progress container.
 */
public final class FragmentBuyLimitedPackageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView commentList;

    @NonNull
    public final CellCommentWithSwitchView switchComment;

    /**
     * firstText and headerText are both TextViews, so only their ids, R.id.firstText and
     * R.id.headerText, decide which layout view each field refers to.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final FrameLayout messageContainer;

    private FragmentBuyLimitedPackageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView commentList, @NonNull CellCommentWithSwitchView switchComment, @NonNull TextView firstText, @NonNull TextView headerText, @NonNull FrameLayout messageContainer) {
        this.rootView = rootView;
        this.commentList = commentList;
        this.switchComment = switchComment;
        this.firstText = firstText;
        this.headerText = headerText;
        this.messageContainer = messageContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBuyLimitedPackageBinding bind(@NonNull View rootView) {
        int id;
        // Each check breaks out of this block on null, so views later in the order are not looked
        // up once one is missing. id then names the failing one, for example R.id.firstText when
        // the first two were found.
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
            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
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
            // Reached only with all five views non-null; the root must be a LinearLayout for the
            // cast to succeed.
            return new FragmentBuyLimitedPackageBinding((LinearLayout) rootView, commentList, switchComment, firstText, headerText, messageContainer);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
