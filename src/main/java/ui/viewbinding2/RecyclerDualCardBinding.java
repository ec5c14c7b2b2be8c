/*
 * Binds two cards, each a ConstraintLayout with an icon and a title, plus a RecyclerView, under a
 * root of any view type. bind walks seven IDs in order: first card, its icon and title, second
 * card, its icon and title, then the list. Each check is nested in the previous one, so the first
 * missing view stops the walk. That view's ID becomes the message of a NullPointerException. A
 * returned binding therefore holds all seven views, and the root is kept uncast.
 */
package ui.viewbinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.bootstrap.IdRes;

public final class RecyclerDualCardBinding implements ViewBinding {
    /**
     * Stored as a plain View; bind passes the root through without a cast, so any view type is
     * accepted as the root.
     */
    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    /**
     * The first-card views come from IdRes.firstCard, firstCardIcon and firstCardTitle, and the
     * matching second-card fields come from the secondCard IDs.
     */
    public final ConstraintLayout firstLayout;
    public final ImageView firstIconView;
    public final TextView firstTitleView;
    public final ConstraintLayout secondLayout;
    public final ImageView secondIconView;
    public final TextView secondTitleView;
    /**
     * Looked up under IdRes.list and cast to RecyclerView; a view of another type there throws
     * ClassCastException.
     */
    public final RecyclerView listView;

    private RecyclerDualCardBinding(
            View rootView,
            ConstraintLayout firstLayout,
            ImageView firstIconView,
            TextView firstTitleView,
            ConstraintLayout secondLayout,
            ImageView secondIconView,
            TextView secondTitleView,
            RecyclerView listView) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.firstIconView = firstIconView;
        this.firstTitleView = firstTitleView;
        this.secondLayout = secondLayout;
        this.secondIconView = secondIconView;
        this.secondTitleView = secondTitleView;
        this.listView = listView;
    }

    public static RecyclerDualCardBinding bind(View rootView) {
        // id tracks the current lookup, so after the nested checks it is the ID of the first view
        // that came back null.
        int id;
        id = IdRes.firstCard;
        ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstLayout != null) {
            id = IdRes.firstCardIcon;
            ImageView firstIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstIconView != null) {
                id = IdRes.firstCardTitle;
                TextView firstTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (firstTitleView != null) {
                    // The second card is only looked up once the whole first card (layout, icon,
                    // title) has been found, so a missing first-card view hides any problem in the
                    // second card.
                    id = IdRes.secondCard;
                    ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (secondLayout != null) {
                        id = IdRes.secondCardIcon;
                        ImageView secondIconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (secondIconView != null) {
                            id = IdRes.secondCardTitle;
                            TextView secondTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (secondTitleView != null) {
                                id = IdRes.list;
                                RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (listView != null) {
                                    // Arguments follow the constructor's order, first card, second
                                    // card, then list, which matches the order of the lookups.
                                    return new RecyclerDualCardBinding(
                                            rootView,
                                            firstLayout,
                                            firstIconView,
                                            firstTitleView,
                                            secondLayout,
                                            secondIconView,
                                            secondTitleView,
                                            listView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // E.g. if every card view resolves but IdRes.list does not, id equals list and the message
        // names it; if IdRes.firstCardIcon is missing, the walk stops there and names
        // firstCardIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
