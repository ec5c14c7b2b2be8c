/*
 * Binds a list screen. bind finds a top FrameLayout container, a caption, a label and a
 * RecyclerView beneath the given root in that order. When all four exist, it returns them with the
 * root cast to LinearLayout. A missing child stops the chain and is named in the thrown
 * NullPointerException. Setting up the RecyclerView, such as its adapter or layout manager, is
 * left to callers; binding only stores the reference.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resourceids.dimens.IdRes;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout topContainer;

    @NonNull
    public final TextView listCaption;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout topContainer, @NonNull TextView listCaption, @NonNull TextView labelText, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.topContainer = topContainer;
        this.listCaption = listCaption;
        this.labelText = labelText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View view) {
        // Seeded with the first lookup's id so a missing topContainer, which has no else branch,
        // is the one reported. For example, if topContainer and listCaption exist but labelText is
        // null, id becomes IdRes.labelText and the RecyclerView lookup never runs.
        int id = IdRes.topContainer;
        FrameLayout topContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (topContainer != null) {
            int listCaptionId = IdRes.listCaption;
            TextView listCaption = (TextView) ViewBindings.findChildViewById(view, listCaptionId);
            if (listCaption != null) {
                int labelTextId = IdRes.labelText;
                TextView labelText = (TextView) ViewBindings.findChildViewById(view, labelTextId);
                if (labelText != null) {
                    int recyclerViewId = IdRes.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, recyclerViewId);
                    if (recyclerView != null) {
                        // The root cast runs only after all four children are found, so a
                        // non-LinearLayout root surfaces as ClassCastException only on this path.
                        return new RecyclerListBinding((LinearLayout) view, topContainer, listCaption, labelText, recyclerView);
                    }
                    id = recyclerViewId;
                } else {
                    id = labelTextId;
                }
            } else {
                id = listCaptionId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
