/*
 * Binds a profile-card layout whose root is a FrameLayout to thirty child views. These include
 * design-system AvatarView, BadgesView and HelpButton instances, two plain View fields and several
 * nested layouts. The static bind method walks a fixed chain of thirty ID lookups. It throws a
 * NullPointerException naming the first ID that yields nothing, and calls the private constructor
 * only when every lookup has returned a view. The constructor copies each reference into a final
 * field, and getRoot returns the view originally given to bind. Several fields are filled from IDs
 * whose names differ from the field names, so the lookups in bind, not the field names, define
 * what each field holds.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
public final class ProfileCardBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to FrameLayout; private, and returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * avatar and badges use the design-system AvatarView and BadgesView types, and bind casts to
     * exactly those classes, so a layout must use them (or subclasses) under these IDs.
     */
    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final BadgesView badges;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView titleText;

    /**
     * Filled from ViewIds.profileSubtitleText, while titleText above comes from ViewIds.titleText
     * without the profile prefix.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Bound as an ImageButton, so the view with ViewIds.menuButton must be an ImageButton or a
     * subclass for the cast in bind to succeed.
     */
    @NonNull
    public final ImageButton menuButton;

    /**
     * Typed as plain View and filled from ViewIds.profileDivider; bind applies no cast here, so
     * any view class with that ID is accepted.
     */
    @NonNull
    public final View divider;

    /**
     * ratingText, photoImage, timeText, statusImage and dateText come from IDs with a profile
     * prefix, for example ViewIds.profileRatingText.
     */
    @NonNull
    public final TextView ratingText;

    @NonNull
    public final LinearLayout statsLayout;

    @NonNull
    public final ImageView photoImage;

    /**
     * Filled from ViewIds.badgeImage, one of the few image IDs here without the profile prefix.
     */
    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView dateText;

    /**
     * Like divider, a plain View filled from ViewIds.separator with no cast, so its class in the
     * layout can change freely.
     */
    @NonNull
    public final View separator;

    /**
     * label1Text and label2Text come from ViewIds.profileLabel1Text and ViewIds.profileLabel2Text.
     */
    @NonNull
    public final TextView label1Text;

    @NonNull
    public final TextView label2Text;

    /**
     * Filled from ViewIds.profileHelpButton and cast to the design-system HelpButton type in bind.
     */
    @NonNull
    public final HelpButton helpButton;

    /**
     * valueText uses ViewIds.valueText, while countText and priceText use ViewIds.profileCountText
     * and ViewIds.profilePriceText.
     */
    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView priceText;

    /**
     * Filled from ViewIds.actionsLayout, not ViewIds.footerLayout; that ID instead fills the field
     * bottomLayout below.
     */
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Filled from ViewIds.profileFooterText, while the field bottomText is filled from
     * ViewIds.footerText, so the two footer text IDs land in differently named fields.
     */
    @NonNull
    public final TextView footerText;

    /**
     * footerIcon, footerBadge and footerLabel are the only footer fields whose IDs match their
     * names.
     */
    @NonNull
    public final ImageView footerIcon;

    @NonNull
    public final ImageView footerBadge;

    @NonNull
    public final TextView footerLabel;

    /**
     * overlayLayout is looked up as a FrameLayout under ViewIds.overlayLayout; the TextView
     * overlayText is filled from ViewIds.actionText.
     */
    @NonNull
    public final FrameLayout overlayLayout;

    @NonNull
    public final TextView overlayText;

    /**
     * Filled from ViewIds.footerLayout, the ID name that footerLayout above does not use.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Filled from ViewIds.footerText and looked up last, so it is only searched for once all
     * twenty-nine other children have been found.
     */
    @NonNull
    public final TextView bottomText;

    /**
     * Private, so bind is the only way to build an instance and every field has passed a null
     * check first; its thirty-one arguments must stay in this order, since many share the
     * TextView, ImageView or LinearLayout type and a swapped pair would compile yet mix up the
     * views.
     */
    private ProfileCardBinding(
            @NonNull final FrameLayout rootLayout,
            @NonNull final AvatarView avatar,
            @NonNull final BadgesView badges,
            @NonNull final TextView nameText,
            @NonNull final TextView titleText,
            @NonNull final TextView subtitleText,
            @NonNull final ImageButton menuButton,
            @NonNull final View divider,
            @NonNull final TextView ratingText,
            @NonNull final LinearLayout statsLayout,
            @NonNull final ImageView photoImage,
            @NonNull final ImageView badgeImage,
            @NonNull final TextView timeText,
            @NonNull final ImageView statusImage,
            @NonNull final TextView dateText,
            @NonNull final View separator,
            @NonNull final TextView label1Text,
            @NonNull final TextView label2Text,
            @NonNull final HelpButton helpButton,
            @NonNull final TextView valueText,
            @NonNull final TextView countText,
            @NonNull final TextView priceText,
            @NonNull final LinearLayout footerLayout,
            @NonNull final TextView footerText,
            @NonNull final ImageView footerIcon,
            @NonNull final ImageView footerBadge,
            @NonNull final TextView footerLabel,
            @NonNull final FrameLayout overlayLayout,
            @NonNull final TextView overlayText,
            @NonNull final LinearLayout bottomLayout,
            @NonNull final TextView bottomText
    ) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.badges = badges;
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.menuButton = menuButton;
        this.divider = divider;
        this.ratingText = ratingText;
        this.statsLayout = statsLayout;
        this.photoImage = photoImage;
        this.badgeImage = badgeImage;
        this.timeText = timeText;
        this.statusImage = statusImage;
        this.dateText = dateText;
        this.separator = separator;
        this.label1Text = label1Text;
        this.label2Text = label2Text;
        this.helpButton = helpButton;
        this.valueText = valueText;
        this.countText = countText;
        this.priceText = priceText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
        this.footerBadge = footerBadge;
        this.footerLabel = footerLabel;
        this.overlayLayout = overlayLayout;
        this.overlayText = overlayText;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
    }

    /**
     * The return type is narrowed to FrameLayout, matching the cast applied to the root in bind.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * The thirty lookups are nested ifs, and the constructor call sits at the innermost level, so
     * an instance exists only when every lookup returned a non-null view; control leaves the
     * nesting at the first null.
     */
    @NonNull
    public static ProfileCardBinding bind(@NonNull final View view) {
        // viewId is reassigned before each lookup so that it names the lookup that just failed
        // when control drops to the throw.
        int viewId = ViewIds.avatar;

        // findChildViewById searches beneath view and gives null for an absent ID; the cast to
        // AvatarView runs first, so a wrong view class throws ClassCastException rather than the
        // missing-view error.
        final AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(view, viewId);
        if (avatar != null) {
            viewId = ViewIds.badges;

            final BadgesView badges = (BadgesView) ViewBindings.findChildViewById(view, viewId);
            if (badges != null) {
                viewId = ViewIds.nameText;

                final TextView nameText = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (nameText != null) {
                    viewId = ViewIds.titleText;

                    final TextView titleText = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (titleText != null) {
                        viewId = ViewIds.profileSubtitleText;

                        final TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (subtitleText != null) {
                            viewId = ViewIds.menuButton;

                            final ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(view, viewId);
                            if (menuButton != null) {
                                viewId = ViewIds.profileDivider;

                                // No cast, so this lookup can fail only through a missing ID, not
                                // through a wrong view type.
                                final View divider = ViewBindings.findChildViewById(view, viewId);
                                if (divider != null) {
                                    viewId = ViewIds.profileRatingText;

                                    final TextView ratingText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                    if (ratingText != null) {
                                        viewId = ViewIds.statsLayout;

                                        final LinearLayout statsLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                        if (statsLayout != null) {
                                            viewId = ViewIds.profilePhotoImage;

                                            // The profile-prefixed lookups from here to the price
                                            // text follow the same cast-then-null-check pattern as
                                            // the others.
                                            final ImageView photoImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                            if (photoImage != null) {
                                                viewId = ViewIds.badgeImage;

                                                final ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                if (badgeImage != null) {
                                                    viewId = ViewIds.profileTimeText;

                                                    final TextView timeText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                    if (timeText != null) {
                                                        viewId = ViewIds.profileStatusImage;

                                                        final ImageView statusImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                        if (statusImage != null) {
                                                            viewId = ViewIds.profileDateText;

                                                            final TextView dateText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                            if (dateText != null) {
                                                                viewId = ViewIds.separator;

                                                                // Like divider, the result is kept as a plain View,
                                                                // so only absence, not class, can fail this step.
                                                                final View separator = ViewBindings.findChildViewById(view, viewId);
                                                                if (separator != null) {
                                                                    viewId = ViewIds.profileLabel1Text;

                                                                    final TextView label1Text = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                    if (label1Text != null) {
                                                                        viewId = ViewIds.profileLabel2Text;

                                                                        final TextView label2Text = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                        if (label2Text != null) {
                                                                            viewId = ViewIds.profileHelpButton;

                                                                            // The cast targets the design-system HelpButton; any
                                                                            // other class under ViewIds.profileHelpButton throws
                                                                            // ClassCastException here.
                                                                            final HelpButton helpButton = (HelpButton) ViewBindings.findChildViewById(view, viewId);
                                                                            if (helpButton != null) {
                                                                                viewId = ViewIds.valueText;

                                                                                final TextView valueText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                if (valueText != null) {
                                                                                    viewId = ViewIds.profileCountText;

                                                                                    final TextView countText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                    if (countText != null) {
                                                                                        viewId = ViewIds.profilePriceText;

                                                                                        final TextView priceText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                        if (priceText != null) {
                                                                                            // The view found under ViewIds.actionsLayout is
                                                                                            // stored as footerLayout.
                                                                                            viewId = ViewIds.actionsLayout;

                                                                                            final LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                            if (footerLayout != null) {
                                                                                                viewId = ViewIds.profileFooterText;

                                                                                                final TextView footerText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                if (footerText != null) {
                                                                                                    viewId = ViewIds.footerIcon;

                                                                                                    final ImageView footerIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                                                                    if (footerIcon != null) {
                                                                                                        viewId = ViewIds.footerBadge;

                                                                                                        final ImageView footerBadge = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                                                                        if (footerBadge != null) {
                                                                                                            viewId = ViewIds.footerLabel;

                                                                                                            final TextView footerLabel = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (footerLabel != null) {
                                                                                                                viewId = ViewIds.overlayLayout;

                                                                                                                final FrameLayout overlayLayout = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                                                if (overlayLayout != null) {
                                                                                                                    // The TextView found under ViewIds.actionText is
                                                                                                                    // stored as overlayText.
                                                                                                                    viewId = ViewIds.actionText;

                                                                                                                    final TextView overlayText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                                    if (overlayText != null) {
                                                                                                                        // The view found under ViewIds.footerLayout is
                                                                                                                        // stored as bottomLayout, not footerLayout.
                                                                                                                        viewId = ViewIds.footerLayout;

                                                                                                                        final LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                                                        if (bottomLayout != null) {
                                                                                                                            // The last lookup: the view found under
                                                                                                                            // ViewIds.footerText is stored as bottomText.
                                                                                                                            viewId = ViewIds.footerText;

                                                                                                                            final TextView bottomText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                                            if (bottomText != null) {
                                                                                                                                // The root cast to FrameLayout happens only after
                                                                                                                                // every child lookup has passed, so a wrong root
                                                                                                                                // type shows up as ClassCastException here and not
                                                                                                                                // as a missing-view error.
                                                                                                                                return new ProfileCardBinding(
                                                                                                                                        (FrameLayout) view,
                                                                                                                                        avatar,
                                                                                                                                        badges,
                                                                                                                                        nameText,
                                                                                                                                        titleText,
                                                                                                                                        subtitleText,
                                                                                                                                        menuButton,
                                                                                                                                        divider,
                                                                                                                                        ratingText,
                                                                                                                                        statsLayout,
                                                                                                                                        photoImage,
                                                                                                                                        badgeImage,
                                                                                                                                        timeText,
                                                                                                                                        statusImage,
                                                                                                                                        dateText,
                                                                                                                                        separator,
                                                                                                                                        label1Text,
                                                                                                                                        label2Text,
                                                                                                                                        helpButton,
                                                                                                                                        valueText,
                                                                                                                                        countText,
                                                                                                                                        priceText,
                                                                                                                                        footerLayout,
                                                                                                                                        footerText,
                                                                                                                                        footerIcon,
                                                                                                                                        footerBadge,
                                                                                                                                        footerLabel,
                                                                                                                                        overlayLayout,
                                                                                                                                        overlayText,
                                                                                                                                        bottomLayout,
                                                                                                                                        bottomText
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached from whichever check failed first. Example: if every lookup through dateText
        // succeeds but ViewIds.separator is absent, viewId equals ViewIds.separator, the message
        // carries its resource name from getResourceName, and no later ID is searched for.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));
    }
}
