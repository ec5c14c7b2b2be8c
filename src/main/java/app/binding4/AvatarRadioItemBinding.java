/*
 * Turns an already inflated list-item view, whose root must be a ConstraintLayout, into one object
 * holding typed references to its ten child views. The static bind method looks each child up by
 * ID in a fixed order. It stops at the first child it cannot find and throws a
 * NullPointerException that names that ID. Only when every lookup succeeds does it call the
 * private constructor, which stores the views in final fields. getRoot returns the same view that
 * was passed to bind, so the binding creates no views and keeps no other state.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.features2.ViewIds;

import com.zalmefen.designSystem.view.AvatarView;

/**
 * View binding.
 */
public final class AvatarRadioItemBinding implements ViewBinding {

    /**
     * Holds the exact view given to bind, cast to ConstraintLayout; it stays private and callers
     * reach it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final TextView titleText;

    /**
     * Filled from ViewIds.ratingText rather than an ID matching the field name, so the layout must
     * keep that ID on the TextView meant here.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView captionText;

    /**
     * Filled from ViewIds.arrowImage, while the field called arrowImage below comes from
     * ViewIds.itemArrowImage; the two are separate IDs and must not be confused when editing the
     * layout.
     */
    @NonNull
    public final ImageView thumbImage;

    /**
     * Filled from ViewIds.label2Text.
     */
    @NonNull
    public final TextView valueText;

    @NonNull
    public final RadioButton selectRadio;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView actionText;

    /**
     * The constructor is private, so bind is the only way to get an instance and every field has
     * been null-checked before the object exists; the argument order must match the parameter
     * order, since several parameters share the TextView type and a swap would still compile.
     */
    private AvatarRadioItemBinding(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final AvatarView avatar,
            @NonNull final TextView titleText,
            @NonNull final TextView subtitleText,
            @NonNull final ImageView iconImage,
            @NonNull final TextView captionText,
            @NonNull final ImageView thumbImage,
            @NonNull final TextView valueText,
            @NonNull final RadioButton selectRadio,
            @NonNull final ImageView arrowImage,
            @NonNull final TextView actionText
    ) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.thumbImage = thumbImage;
        this.valueText = valueText;
        this.selectRadio = selectRadio;
        this.arrowImage = arrowImage;
        this.actionText = actionText;
    }

    /**
     * The return type is narrowed from View to ConstraintLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AvatarRadioItemBinding bind(@NonNull final View view) {
        // viewId is reassigned before every lookup so that, when a check fails and control falls
        // through the nested ifs to the throw, it still holds the ID that was not found.
        int viewId = ViewIds.avatar;

        // findChildViewById searches beneath view and yields null when no descendant has the ID;
        // the cast is applied first, so a view with the right ID but the wrong class throws
        // ClassCastException instead of the missing-view error.
        final AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(view, viewId);
        if (avatar != null) {
            viewId = ViewIds.itemTitleText;

            final TextView titleText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (titleText != null) {
                viewId = ViewIds.ratingText;

                final TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (subtitleText != null) {
                    viewId = ViewIds.iconImage;

                    final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                    if (iconImage != null) {
                        viewId = ViewIds.dateText;

                        final TextView captionText = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (captionText != null) {
                            viewId = ViewIds.arrowImage;

                            final ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                            if (thumbImage != null) {
                                viewId = ViewIds.label2Text;

                                final TextView valueText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                if (valueText != null) {
                                    viewId = ViewIds.selectRadio;

                                    // Must be a RadioButton; if a plain view carries this ID, the
                                    // cast fails before the null check runs.
                                    final RadioButton selectRadio = (RadioButton) ViewBindings.findChildViewById(view, viewId);
                                    if (selectRadio != null) {
                                        viewId = ViewIds.itemArrowImage;

                                        final ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                        if (arrowImage != null) {
                                            viewId = ViewIds.itemActionText;

                                            final TextView actionText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                            if (actionText != null) {
                                                // The root is cast only after all ten children were
                                                // found; a root that is not a ConstraintLayout
                                                // throws ClassCastException here even though every
                                                // child lookup succeeded.
                                                return new AvatarRadioItemBinding(
                                                        (ConstraintLayout) view,
                                                        avatar,
                                                        titleText,
                                                        subtitleText,
                                                        iconImage,
                                                        captionText,
                                                        thumbImage,
                                                        valueText,
                                                        selectRadio,
                                                        arrowImage,
                                                        actionText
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

        // Reached from any failed check. Example: avatar and titleText are found, but nothing has
        // ViewIds.ratingText; viewId then equals ViewIds.ratingText, and the message carries the
        // resource name that getResourceName returns for it.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));
    }
}
