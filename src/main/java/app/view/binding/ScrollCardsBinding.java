/*
 * Binds a ScrollView screen with two cards, each holding a layout, a title, an icon and a
 * subtitle, plus a footer text. bind searches eleven ids in order, the first card's five, then the
 * second card's five, then the footer, and stops at the first one it cannot find. On success all
 * eleven views go to the private constructor with the root cast to ScrollView. On failure it
 * throws a NullPointerException naming that id.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import activityNavigation.ResourceIds;

public final class ScrollCardsBinding implements ViewBinding {

    /**
     * The ScrollView given to bind. findChildViewById searches from its direct children down, so
     * every bound view is a child of the scroll view or one of that child's descendants.
     */
    private final ScrollView root;

    /**
     * The first card's group: the card, its inner layout, title, icon and subtitle, found in that
     * order.
     */
    public final @NonNull CardView firstCard;
    public final @NonNull ConstraintLayout firstLayout;
    public final @NonNull TextView firstTitle;
    public final @NonNull ImageView firstIcon;
    public final @NonNull TextView firstSubtitle;

    /**
     * The second group mirrors the first field for field but uses its own ids. Each lookup returns
     * the first match in the subtree, so the second card needs ids distinct from the first card's
     * to get its own views.
     */
    public final @NonNull CardView secondCard;
    public final @NonNull ConstraintLayout secondLayout;
    public final @NonNull TextView secondTitle;
    public final @NonNull ImageView secondIcon;
    public final @NonNull TextView secondSubtitle;
    /**
     * The only view outside the two card groups, and the last one looked up.
     */
    public final @NonNull TextView footerText;

    /**
     * Ten of the eleven arguments come in first/second pairs of the same type, so swapping a pair
     * in bind would compile and silently cross the cards; the order here must match that call.
     */
    private ScrollCardsBinding(
            @NonNull ScrollView root,
            @NonNull CardView firstCard,
            @NonNull ConstraintLayout firstLayout,
            @NonNull TextView firstTitle,
            @NonNull ImageView firstIcon,
            @NonNull TextView firstSubtitle,
            @NonNull CardView secondCard,
            @NonNull ConstraintLayout secondLayout,
            @NonNull TextView secondTitle,
            @NonNull ImageView secondIcon,
            @NonNull TextView secondSubtitle,
            @NonNull TextView footerText
    ) {
        this.root = root;

        this.firstCard = firstCard;
        this.firstLayout = firstLayout;
        this.firstTitle = firstTitle;
        this.firstIcon = firstIcon;
        this.firstSubtitle = firstSubtitle;

        this.secondCard = secondCard;
        this.secondLayout = secondLayout;
        this.secondTitle = secondTitle;
        this.secondIcon = secondIcon;
        this.secondSubtitle = secondSubtitle;

        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScrollCardsBinding bind(@NonNull View view) {
        // For example, if secondIcon is missing, the eight lookups before it succeed, id is set to
        // ResourceIds.secondIcon, the ninth lookup returns null, and secondSubtitle and footerText
        // are never searched.
        int id = ResourceIds.firstCard;

        // A root that is not a ViewGroup makes this first lookup return null, so the message then
        // names firstCard.
        CardView firstCard = ViewBindings.findChildViewById(view, id);
        if (firstCard != null) {
            id = ResourceIds.firstLayout;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(view, id);
            if (firstLayout != null) {
                id = ResourceIds.firstTitle;
                TextView firstTitle = ViewBindings.findChildViewById(view, id);
                if (firstTitle != null) {
                    id = ResourceIds.firstIcon;
                    ImageView firstIcon = ViewBindings.findChildViewById(view, id);
                    if (firstIcon != null) {
                        id = ResourceIds.firstSubtitle;
                        TextView firstSubtitle = ViewBindings.findChildViewById(view, id);
                        if (firstSubtitle != null) {
                            id = ResourceIds.secondCard;
                            CardView secondCard = ViewBindings.findChildViewById(view, id);
                            if (secondCard != null) {
                                id = ResourceIds.secondLayout;
                                ConstraintLayout secondLayout = ViewBindings.findChildViewById(view, id);
                                if (secondLayout != null) {
                                    id = ResourceIds.secondTitle;
                                    TextView secondTitle = ViewBindings.findChildViewById(view, id);
                                    if (secondTitle != null) {
                                        id = ResourceIds.secondIcon;
                                        ImageView secondIcon = ViewBindings.findChildViewById(view, id);
                                        if (secondIcon != null) {
                                            id = ResourceIds.secondSubtitle;
                                            TextView secondSubtitle = ViewBindings.findChildViewById(view, id);
                                            if (secondSubtitle != null) {
                                                id = ResourceIds.footerText;
                                                TextView footerText = ViewBindings.findChildViewById(view, id);
                                                if (footerText != null) {
                                                    // The ScrollView cast runs only after all eleven
                                                    // lookups succeed; a root of another type throws
                                                    // ClassCastException here.
                                                    return new ScrollCardsBinding(
                                                            (ScrollView) view,
                                                            firstCard,
                                                            firstLayout,
                                                            firstTitle,
                                                            firstIcon,
                                                            firstSubtitle,
                                                            secondCard,
                                                            secondLayout,
                                                            secondTitle,
                                                            secondIcon,
                                                            secondSubtitle,
                                                            footerText
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id holds the id of the lookup that returned null; its resource name goes into the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
