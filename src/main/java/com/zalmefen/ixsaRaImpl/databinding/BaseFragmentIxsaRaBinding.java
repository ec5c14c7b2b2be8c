/*
 * Binds the wizard frame's layout. bind looks up ten child views by id beneath a FrameLayout root
 * and, only when all are found, builds an instance whose public final fields hold them. The
 * lookups nest one inside another in a fixed order, card first and toolbar last, so each runs only
 * after the one before it succeeded. Any null drops out of the nesting to one shared throw.
 * Because id is reassigned just before each lookup, it still holds the id that failed. getRoot
 * returns the root view given to bind.
 */
package com.zalmefen.ixsaRaImpl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmefen.designSystem.view.CloudMessageView;
import com.zalmefen.designSystem.view.MainButtonWithBubbleView;
import com.zalmefen.ixsaRaImpl.R;

/**
 * Views of the wizard's frame: the toolbar, the step progress, the executors card, the step
 * container, the footer with the main button, the cloud message and the progress overlay.
 */
public final class BaseFragmentIxsaRaBinding implements ViewBinding {
    /**
     * The view bind received, cast to FrameLayout; kept private and returned by getRoot as
     * ViewBinding requires.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout card;

    @NonNull
    public final CloudMessageView cloudMessage;

    @NonNull
    public final FrameLayout footer;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MainButtonWithBubbleView mainButton;

    @NonNull
    public final FrameLayout overlay;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so that bind is the only way in, which guarantees every field was found before the
     * object exists.
     */
    private BaseFragmentIxsaRaBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout card,
            @NonNull CloudMessageView cloudMessage, @NonNull FrameLayout footer,
            @NonNull FrameLayout fragmentContainer, @NonNull ImageView image,
            @NonNull MainButtonWithBubbleView mainButton, @NonNull FrameLayout overlay,
            @NonNull ProgressBar progress, @NonNull TextView subtitle, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.card = card;
        this.cloudMessage = cloudMessage;
        this.footer = footer;
        this.fragmentContainer = fragmentContainer;
        this.image = image;
        this.mainButton = mainButton;
        this.overlay = overlay;
        this.progress = progress;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
    }

    @NonNull
    public static BaseFragmentIxsaRaBinding bind(@NonNull View view) {
        // id starts at the first lookup and is overwritten before each later one, so at the throw
        // it names the deepest lookup reached.
        int id = R.id.card;
        LinearLayout card = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (card != null) {
            id = R.id.cloudMessage;
            CloudMessageView cloudMessage = (CloudMessageView) ViewBindings.findChildViewById(view, id);
            if (cloudMessage != null) {
                id = R.id.footer;
                FrameLayout footer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (footer != null) {
                    id = R.id.fragmentContainer;
                    FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (fragmentContainer != null) {
                        id = R.id.image;
                        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (image != null) {
                            id = R.id.mainButton;
                            MainButtonWithBubbleView mainButton = (MainButtonWithBubbleView) ViewBindings.findChildViewById(view, id);
                            if (mainButton != null) {
                                id = R.id.overlay;
                                FrameLayout overlay = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (overlay != null) {
                                    id = R.id.progress;
                                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                    if (progress != null) {
                                        id = R.id.subtitle;
                                        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (subtitle != null) {
                                            id = R.id.toolbar;
                                            // This is the androidx.appcompat Toolbar, so the
                                            // layout must declare that class and not the platform
                                            // android.widget.Toolbar, or the cast fails.
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                            if (toolbar != null) {
                                                // Built only on the innermost branch, where all ten
                                                // references are non-null.
                                                return new BaseFragmentIxsaRaBinding((FrameLayout) view, card,
                                                        cloudMessage, footer, fragmentContainer, image,
                                                        mainButton, overlay, progress, subtitle, toolbar);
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
        // Reached when any lookup returns null. getResourceName turns id into its resource name,
        // so a missing footer reports the footer's id, not a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
