/*
 * Wraps an inflated profile card view tree, rooted at a LinearLayout, and exposes its 36 child
 * views as typed final fields. The static bind method builds every instance. It looks each child
 * up by an id from ViewIds in declaration order, throws a NullPointerException naming the first id
 * it cannot find, then casts the root and passes the root plus all children to the private
 * constructor. The binding never searches again after bind, so its fields stay tied to the one
 * view tree given to bind.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.features2.ViewIds;
import com.zalmefen.designSystem.badges.BadgesView;
import com.zalmefen.designSystem.view.AvatarView;
import com.zalmefen.designSystem.view.HelpButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the card's root through getRoot without knowing
 * the child fields.
 */
public final class ProfileCardBinding2 implements ViewBinding {

    /**
     * The rootView passed to bind, private and reachable only through getRoot; bind requires it to
     * be a LinearLayout.
     */
    private final LinearLayout root;

    /**
     * Fields typed with design-system classes need the view inflated at their id to be that class
     * or a subclass, otherwise the cast in bind throws ClassCastException rather than the
     * missing-view NullPointerException.
     */
    public final AvatarView avatar;
    public final BadgesView badges;

    public final ImageView icon;
    public final FrameLayout iconFrame;

    /**
     * Fields from here down are final, set once in the constructor and non-null after a successful
     * bind, so callers need no null checks before using them.
     */
    public final ConstraintLayout infoLayout;
    public final TextView nameText;
    public final TextView subtitleText;
    /**
     * Filled from the ViewIds.dividerView id, not from an id matching the field name, so the
     * layout must carry that id for this field to bind.
     */
    public final View topDivider;
    public final LinearLayout ratingRow;
    public final ImageView ratingIcon;
    public final ImageView verifiedIcon;
    public final TextView ratingText;
    public final TextView reviewCount;
    public final TextView cityText;

    /**
     * dividerLine is bound from its own ViewIds.dividerLine id and so is a separate view from
     * topDivider.
     */
    public final View dividerLine;
    public final TextView priceText;
    public final TextView oldPriceText;
    public final TextView discountText;

    /**
     * Plain View field: bind applies no cast to it, so any view class found at
     * ViewIds.separatorView is accepted.
     */
    public final View separatorView;
    public final TextView timeText;

    /**
     * detailsLayout is a second ConstraintLayout; it and infoLayout come from different ids, so
     * the two fields hold distinct views.
     */
    public final ConstraintLayout detailsLayout;
    public final TextView addressText;
    public final TextView phoneText;

    public final LinearLayout contactRow;
    public final TextView nameLabel;
    public final TextView ratingLabel;
    public final HelpButton helpButton;

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView footerLabel;

    public final FrameLayout sideFrame;

    public final TextView extraText;

    public final LinearLayout extraRow;
    public final TextView extraLabel;

    /**
     * extraDivider, like the other View-typed fields, gets no cast in bind and accepts any view
     * class at its id.
     */
    public final View extraDivider;
    public final FrameLayout extraFrame;

    /**
     * Private so instances come only from bind; it assigns each argument to the field of the same
     * name with no checks, relying on bind to have rejected nulls. Its parameter order must match
     * the argument order used in bind.
     */
    private ProfileCardBinding2(
            LinearLayout root,
            AvatarView avatar,
            BadgesView badges,
            ImageView icon,
            FrameLayout iconFrame,
            ConstraintLayout infoLayout,
            TextView nameText,
            TextView subtitleText,
            View topDivider,
            LinearLayout ratingRow,
            ImageView ratingIcon,
            ImageView verifiedIcon,
            TextView ratingText,
            TextView reviewCount,
            TextView cityText,
            View dividerLine,
            TextView priceText,
            TextView oldPriceText,
            TextView discountText,
            View separatorView,
            TextView timeText,
            ConstraintLayout detailsLayout,
            TextView addressText,
            TextView phoneText,
            LinearLayout contactRow,
            TextView nameLabel,
            TextView ratingLabel,
            HelpButton helpButton,
            ImageView leftIcon,
            ImageView rightIcon,
            TextView footerLabel,
            FrameLayout sideFrame,
            TextView extraText,
            LinearLayout extraRow,
            TextView extraLabel,
            View extraDivider,
            FrameLayout extraFrame
    ) {
        this.root = root;
        this.avatar = avatar;
        this.badges = badges;
        this.icon = icon;
        this.iconFrame = iconFrame;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.topDivider = topDivider;
        this.ratingRow = ratingRow;
        this.ratingIcon = ratingIcon;
        this.verifiedIcon = verifiedIcon;
        this.ratingText = ratingText;
        this.reviewCount = reviewCount;
        this.cityText = cityText;
        this.dividerLine = dividerLine;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.separatorView = separatorView;
        this.timeText = timeText;
        this.detailsLayout = detailsLayout;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.contactRow = contactRow;
        this.nameLabel = nameLabel;
        this.ratingLabel = ratingLabel;
        this.helpButton = helpButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.footerLabel = footerLabel;
        this.sideFrame = sideFrame;
        this.extraText = extraText;
        this.extraRow = extraRow;
        this.extraLabel = extraLabel;
        this.extraDivider = extraDivider;
        this.extraFrame = extraFrame;
    }

    /**
     * Returns the view given to bind; the LinearLayout return type narrows ViewBinding's View
     * return, so holders of this class get the LinearLayout without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Builds the binding from a view that is already inflated. Each step sets id, searches under
     * rootView, casts and null-checks; the first null aborts the method, so with two children
     * missing only the earlier one in this order is reported. Because the root cast happens only
     * in the final return, a root that is not a LinearLayout fails with ClassCastException only
     * after all 36 children were found.
     */
    public static ProfileCardBinding2 bind(View rootView) {
        // id is reassigned before each lookup so the failure message always names the id just
        // searched for, not an earlier one.
        int id = ViewIds.avatar;
        AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        // A null from findChildViewById counts as a missing view.
        if (avatar == null) {
            // getResourceName maps the numeric id to its package:type/entry resource name, so the
            // message names the view rather than a number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // For a layout that has an avatar view but none at ViewIds.badges, the avatar lookup
        // passes, this one returns null and bind throws here naming the badges id; icon and every
        // later child are never searched.
        id = ViewIds.badges;
        BadgesView badges = (BadgesView) ViewBindings.findChildViewById(rootView, id);
        if (badges == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.iconFrame;
        FrameLayout iconFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (iconFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.infoLayout;
        ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (infoLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.nameText;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.subtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.dividerView;
        View topDivider = ViewBindings.findChildViewById(rootView, id);
        if (topDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.ratingRow;
        LinearLayout ratingRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (ratingRow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.ratingIcon;
        ImageView ratingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ratingIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.verifiedIcon;
        ImageView verifiedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (verifiedIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.ratingText;
        TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (ratingText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.reviewCount;
        TextView reviewCount = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (reviewCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.cityText;
        TextView cityText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cityText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.dividerLine;
        View dividerLine = ViewBindings.findChildViewById(rootView, id);
        if (dividerLine == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.priceText;
        TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.oldPriceText;
        TextView oldPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (oldPriceText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.discountText;
        TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (discountText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.separatorView;
        View separatorView = ViewBindings.findChildViewById(rootView, id);
        if (separatorView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.timeText;
        TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.detailsLayout;
        ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (detailsLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.addressText;
        TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (addressText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.phoneText;
        TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (phoneText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.contactRow;
        LinearLayout contactRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contactRow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.nameLabel;
        TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nameLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.ratingLabel;
        TextView ratingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (ratingLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // A view found at this id that is not a HelpButton makes the cast throw ClassCastException
        // before the null check runs.
        id = ViewIds.helpButton;
        HelpButton helpButton = (HelpButton) ViewBindings.findChildViewById(rootView, id);
        if (helpButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.leftIcon;
        ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (leftIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.rightIcon;
        ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (rightIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.footerLabel;
        TextView footerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (footerLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.sideFrame;
        FrameLayout sideFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (sideFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.extraText;
        TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (extraText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.extraRow;
        LinearLayout extraRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (extraRow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.extraLabel;
        TextView extraLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (extraLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.extraDivider;
        View extraDivider = ViewBindings.findChildViewById(rootView, id);
        if (extraDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Last child lookup; getting past this check means all 36 children were found.
        id = ViewIds.extraFrame;
        FrameLayout extraFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (extraFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast of rootView to LinearLayout happens here. Arguments follow the constructor's
        // parameter order; many parameters share a type, for example sixteen TextView ones, so a
        // swapped pair would still compile and the order has to be checked by hand.
        return new ProfileCardBinding2(
                (LinearLayout) rootView,
                avatar,
                badges,
                icon,
                iconFrame,
                infoLayout,
                nameText,
                subtitleText,
                topDivider,
                ratingRow,
                ratingIcon,
                verifiedIcon,
                ratingText,
                reviewCount,
                cityText,
                dividerLine,
                priceText,
                oldPriceText,
                discountText,
                separatorView,
                timeText,
                detailsLayout,
                addressText,
                phoneText,
                contactRow,
                nameLabel,
                ratingLabel,
                helpButton,
                leftIcon,
                rightIcon,
                footerLabel,
                sideFrame,
                extraText,
                extraRow,
                extraLabel,
                extraDivider,
                extraFrame
        );
    }
}
