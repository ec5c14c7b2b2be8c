/*
 * Binds a user-info layout whose root is a LinearLayout to twenty-two child views, including
 * design-system AvatarView, BadgesView and HelpButton instances and one plain View. The static
 * bind method looks the children up by ID in a fixed order. It throws a NullPointerException
 * naming the first ID it cannot find, and only passes a complete set of views to the private
 * constructor. The constructor stores them in final fields, and getRoot returns the view
 * originally passed in. Every field here is filled from the ID of the same name, and the binding
 * keeps no state beyond these references.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.features2.ViewIds;

import com.zalmefen.designSystem.badges.BadgesView;
import com.zalmefen.designSystem.view.AvatarView;
import com.zalmefen.designSystem.view.HelpButton;

/**
 * View binding.
 */
public final class UserInfoBinding implements ViewBinding {

    /**
     * The root given to bind, cast to LinearLayout; private and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * avatar and badges must be the design-system AvatarView and BadgesView classes (or
     * subclasses), because bind casts to those exact types.
     */
    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final BadgesView badges;

    @NonNull
    public final TextView nameText;

    /**
     * A plain View with no cast in bind, so the layout can use any view class under
     * ViewIds.divider.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView photoImage;

    /**
     * Cast to the design-system HelpButton; another class under ViewIds.helpButton throws
     * ClassCastException in bind.
     */
    @NonNull
    public final HelpButton helpButton;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView label1Text;

    @NonNull
    public final TextView label2Text;

    @NonNull
    public final TextView label3Text;

    /**
     * actionsLayout and footerLayout are both LinearLayouts but use separate IDs, each looked up
     * from the root view.
     */
    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView footerText;

    /**
     * Private, so bind is the only caller and all twenty-three arguments have been null-checked;
     * since many share the TextView or ImageView type, the argument order in bind must match this
     * list exactly or views would be mixed up without a compile error.
     */
    private UserInfoBinding(
            @NonNull final LinearLayout rootLayout,
            @NonNull final AvatarView avatar,
            @NonNull final BadgesView badges,
            @NonNull final TextView nameText,
            @NonNull final View divider,
            @NonNull final TextView subtitleText,
            @NonNull final TextView ratingText,
            @NonNull final ImageView iconImage,
            @NonNull final TextView priceText,
            @NonNull final TextView countText,
            @NonNull final ImageView photoImage,
            @NonNull final HelpButton helpButton,
            @NonNull final TextView timeText,
            @NonNull final ImageView statusImage,
            @NonNull final TextView dateText,
            @NonNull final ImageView arrowImage,
            @NonNull final TextView label1Text,
            @NonNull final TextView label2Text,
            @NonNull final TextView label3Text,
            @NonNull final LinearLayout actionsLayout,
            @NonNull final TextView actionText,
            @NonNull final LinearLayout footerLayout,
            @NonNull final TextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.badges = badges;
        this.nameText = nameText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.ratingText = ratingText;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.countText = countText;
        this.photoImage = photoImage;
        this.helpButton = helpButton;
        this.timeText = timeText;
        this.statusImage = statusImage;
        this.dateText = dateText;
        this.arrowImage = arrowImage;
        this.label1Text = label1Text;
        this.label2Text = label2Text;
        this.label3Text = label3Text;
        this.actionsLayout = actionsLayout;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    /**
     * The return type is narrowed to LinearLayout, matching the cast applied to the root in bind.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Twenty-two nested ifs guard the lookups, and construction happens only in the innermost
     * branch; any null ends the chain and falls through to the throw.
     */
    @NonNull
    public static UserInfoBinding bind(@NonNull final View view) {
        // viewId tracks the ID of the lookup in progress, so the error below names exactly the
        // view that was missing.
        int viewId = ViewIds.avatar;

        // findChildViewById searches the descendants of view and returns null on no match; the
        // cast to AvatarView runs first, so a wrong class throws ClassCastException instead.
        final AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(view, viewId);
        if (avatar != null) {
            viewId = ViewIds.badges;

            final BadgesView badges = (BadgesView) ViewBindings.findChildViewById(view, viewId);
            if (badges != null) {
                viewId = ViewIds.nameText;

                final TextView nameText = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (nameText != null) {
                    viewId = ViewIds.divider;

                    // The divider result is kept as a plain View with no cast, so only a missing
                    // ID can fail this step.
                    final View divider = ViewBindings.findChildViewById(view, viewId);
                    if (divider != null) {
                        viewId = ViewIds.subtitleText;

                        final TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (subtitleText != null) {
                            viewId = ViewIds.ratingText;

                            final TextView ratingText = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if (ratingText != null) {
                                viewId = ViewIds.iconImage;

                                final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                if (iconImage != null) {
                                    viewId = ViewIds.priceText;

                                    final TextView priceText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                    if (priceText != null) {
                                        viewId = ViewIds.countText;

                                        final TextView countText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                        if (countText != null) {
                                            viewId = ViewIds.photoImage;

                                            final ImageView photoImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                            if (photoImage != null) {
                                                viewId = ViewIds.helpButton;

                                                // The HelpButton cast runs before the null check,
                                                // like every other typed lookup in this chain.
                                                final HelpButton helpButton = (HelpButton) ViewBindings.findChildViewById(view, viewId);
                                                if (helpButton != null) {
                                                    viewId = ViewIds.timeText;

                                                    final TextView timeText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                    if (timeText != null) {
                                                        viewId = ViewIds.statusImage;

                                                        final ImageView statusImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                        if (statusImage != null) {
                                                            viewId = ViewIds.dateText;

                                                            final TextView dateText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                            if (dateText != null) {
                                                                viewId = ViewIds.arrowImage;

                                                                final ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                                if (arrowImage != null) {
                                                                    viewId = ViewIds.label1Text;

                                                                    final TextView label1Text = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                    if (label1Text != null) {
                                                                        viewId = ViewIds.label2Text;

                                                                        final TextView label2Text = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                        if (label2Text != null) {
                                                                            viewId = ViewIds.label3Text;

                                                                            final TextView label3Text = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                            if (label3Text != null) {
                                                                                viewId = ViewIds.actionsLayout;

                                                                                // The two LinearLayout lookups, for actionsLayout
                                                                                // and later footerLayout, can fail by class as well
                                                                                // as by absence, because each result is cast.
                                                                                final LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                if (actionsLayout != null) {
                                                                                    viewId = ViewIds.actionText;

                                                                                    final TextView actionText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                    if (actionText != null) {
                                                                                        viewId = ViewIds.footerLayout;

                                                                                        final LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                        if (footerLayout != null) {
                                                                                            viewId = ViewIds.footerText;

                                                                                            // The last lookup; footerText is only searched for
                                                                                            // once all twenty-one earlier children have been
                                                                                            // found.
                                                                                            final TextView footerText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                            if (footerText != null) {
                                                                                                // The root is cast to LinearLayout only here, so a
                                                                                                // root of another class throws ClassCastException
                                                                                                // after all child lookups have already succeeded.
                                                                                                return new UserInfoBinding(
                                                                                                        (LinearLayout) view,
                                                                                                        avatar,
                                                                                                        badges,
                                                                                                        nameText,
                                                                                                        divider,
                                                                                                        subtitleText,
                                                                                                        ratingText,
                                                                                                        iconImage,
                                                                                                        priceText,
                                                                                                        countText,
                                                                                                        photoImage,
                                                                                                        helpButton,
                                                                                                        timeText,
                                                                                                        statusImage,
                                                                                                        dateText,
                                                                                                        arrowImage,
                                                                                                        label1Text,
                                                                                                        label2Text,
                                                                                                        label3Text,
                                                                                                        actionsLayout,
                                                                                                        actionText,
                                                                                                        footerLayout,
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

        // Reached from the first failed check. Example: if every view up to statusImage is found
        // but ViewIds.dateText is absent, viewId equals ViewIds.dateText and the message carries
        // its resource name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));
    }
}
