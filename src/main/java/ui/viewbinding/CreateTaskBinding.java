/*
 * Holds typed references to a ConstraintLayout root and fifteen views of one layout. bind casts
 * the root, then looks up fourteen children one at a time through the androidx ViewBindings
 * helper, each by a ViewIds constant. It builds the binding only when all of them are found; the
 * first missing one ends the search with a NullPointerException naming its resource. Several
 * fields are filled from IDs with different names, and container is the root itself, not a child.
 */
package ui.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;

import com.zalmefen.designSystem.view.CreateTaskBannerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bannerContainer;

    /**
     * Filled from the view with ViewIds.primaryIcon, not from an ID named after this field.
     */
    @NonNull
    public final ImageView bannerIcon;

    /**
     * Filled from the view with ViewIds.secondaryText.
     */
    @NonNull
    public final TextView bannerTitle;

    /**
     * Filled from the view with ViewIds.footerLayout.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final RecyclerView categoriesList;

    @NonNull
    public final TextView categoriesTitle;

    /**
     * The same object as rootView: bind casts the root for this field instead of looking up a
     * child.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CreateTaskBannerView createTaskBanner;

    @NonNull
    public final TextView footerText;

    /**
     * Filled from the view with ViewIds.secondaryIcon.
     */
    @NonNull
    public final ImageView headerIcon;

    /**
     * Filled from the view with ViewIds.actionsLayout.
     */
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView suggestionsList;

    @NonNull
    public final TextView suggestionsTitle;

    @NonNull
    public final RecyclerView tagsList;

    @NonNull
    public final TextView tagsTitle;

    /**
     * The parameter order differs from both the field order and the lookup order, and bind must
     * pass arguments in exactly this order. Several neighbors share a type, e.g. categoriesList
     * and suggestionsList are both RecyclerView, so a swapped pair compiles yet wires the wrong
     * views.
     */
    private CreateTaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout container,
            @NonNull FrameLayout bannerContainer, @NonNull CreateTaskBannerView createTaskBanner,
            @NonNull ImageView bannerIcon, @NonNull TextView bannerTitle,
            @NonNull ImageView headerIcon, @NonNull LinearLayout headerLayout,
            @NonNull RecyclerView categoriesList, @NonNull TextView categoriesTitle,
            @NonNull RecyclerView suggestionsList, @NonNull TextView suggestionsTitle,
            @NonNull TextView footerText, @NonNull RecyclerView tagsList,
            @NonNull TextView tagsTitle) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.bannerIcon = bannerIcon;
        this.bannerTitle = bannerTitle;
        this.bottomLayout = bottomLayout;
        this.categoriesList = categoriesList;
        this.categoriesTitle = categoriesTitle;
        this.container = container;
        this.createTaskBanner = createTaskBanner;
        this.footerText = footerText;
        this.headerIcon = headerIcon;
        this.headerLayout = headerLayout;
        this.suggestionsList = suggestionsList;
        this.suggestionsTitle = suggestionsTitle;
        this.tagsList = tagsList;
        this.tagsTitle = tagsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateTaskBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id at the ID that failed for the message
        // below, and later IDs are never looked up.
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException even when children are missing.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = ViewIds.bannerContainer;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = ViewIds.createTaskBanner;
            CreateTaskBannerView createTaskBanner = ViewBindings.findChildViewById(rootView, id);
            if (createTaskBanner == null) {
                break missingId;
            }

            id = ViewIds.primaryIcon;
            ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
            if (bannerIcon == null) {
                break missingId;
            }

            id = ViewIds.secondaryText;
            TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerTitle == null) {
                break missingId;
            }

            id = ViewIds.secondaryIcon;
            ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
            if (headerIcon == null) {
                break missingId;
            }

            id = ViewIds.actionsLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds.categoriesList;
            RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
            if (categoriesList == null) {
                break missingId;
            }

            id = ViewIds.categoriesTitle;
            TextView categoriesTitle = ViewBindings.findChildViewById(rootView, id);
            if (categoriesTitle == null) {
                break missingId;
            }

            id = ViewIds.footerLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = ViewIds.suggestionsList;
            RecyclerView suggestionsList = ViewBindings.findChildViewById(rootView, id);
            if (suggestionsList == null) {
                break missingId;
            }

            id = ViewIds.suggestionsTitle;
            TextView suggestionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (suggestionsTitle == null) {
                break missingId;
            }

            id = ViewIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ViewIds.tagsList;
            RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
            if (tagsList == null) {
                break missingId;
            }

            id = ViewIds.tagsTitle;
            TextView tagsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tagsTitle == null) {
                break missingId;
            }

            // rootView is cast again for the root parameter and container is also passed, so both
            // fields refer to the same view.
            return new CreateTaskBinding((ConstraintLayout) rootView, bottomLayout, container,
                    bannerContainer, createTaskBanner, bannerIcon, bannerTitle, headerIcon,
                    headerLayout, categoriesList, categoriesTitle, suggestionsList, suggestionsTitle,
                    footerText, tagsList, tagsTitle);
        }
        // Reached only by a break; e.g. if createTaskBanner is missing but bannerContainer is
        // present, id holds ViewIds.createTaskBanner and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
