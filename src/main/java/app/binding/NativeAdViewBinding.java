/*
 * Binds a native ad layout to typed view references so ad code can fill each element without its
 * own lookups. bind() takes an inflated root and looks up fifteen child views, in a fixed order,
 * by the ids in ViewIds. It either builds the binding with all of them or throws a
 * NullPointerException naming the first id it could not find. The root itself must be a
 * FrameLayout, because it is cast and then returned by getRoot().
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resourceids.ViewIds;

import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAdView;

/**
 * Реализация {@link ViewBinding}, группирующая view для нативной рекламы.
 */
public final class NativeAdViewBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot(), as the ViewBinding interface requires.
     */
    private final FrameLayout rootView;
    /**
     * The public final fields are set once in the constructor and hold the views found by bind();
     * none of them is null in a binding that bind() returned.
     */
    public final FrameLayout adContainer;
    public final TextView titleView;
    public final TextView bodyView;
    public final Button actionButton;
    public final TextView domainView;
    public final ImageView iconView;
    public final AppCompatImageView faviconView;
    public final ImageView imageView;
    public final MediaView mediaView;
    public final NativeAdView nativeAdView;
    public final TextView ratingView;
    public final TextView reviewCountView;
    public final TextView priceView;
    public final TextView sponsoredView;
    public final TextView warningView;

    /**
     * Private so that bind() is the only way to create a binding, which guarantees every field was
     * found before construction.
     */
    private NativeAdViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
                                @NonNull TextView titleView, @NonNull TextView bodyView,
                                @NonNull Button actionButton, @NonNull TextView domainView,
                                @NonNull ImageView iconView,
                                @NonNull AppCompatImageView faviconView, @NonNull ImageView imageView,
                                @NonNull MediaView mediaView, @NonNull NativeAdView nativeAdView,
                                @NonNull TextView ratingView, @NonNull TextView reviewCountView,
                                @NonNull TextView priceView, @NonNull TextView sponsoredView,
                                @NonNull TextView warningView) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.actionButton = actionButton;
        this.domainView = domainView;
        this.iconView = iconView;
        this.faviconView = faviconView;
        this.imageView = imageView;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
        this.ratingView = ratingView;
        this.reviewCountView = reviewCountView;
        this.priceView = priceView;
        this.sponsoredView = sponsoredView;
        this.warningView = warningView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The result is never null: either all fifteen lookups succeed or the method throws. Example:
     * if adContainer and titleView are found but bodyView is not, id is set to ViewIds.bodyView
     * and the labelled block is left. The remaining twelve lookups are skipped, and the message
     * becomes "Missing required view with ID: " followed by the resource name of that id.
     */
    public static NativeAdViewBinding bind(@NonNull View rootView) {
        // Assigned only on a failed lookup; the compiler accepts its use after the block because
        // every path out of the block either returns or sets it.
        int id;
        // Each failed lookup leaves the block with the id of the missing view.
        missingId: {
            // findChildViewById looks the id up within rootView and returns null when no view has
            // it; a view that has the id but a different type fails the implicit cast with
            // ClassCastException.
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, ViewIds.adContainer);
            if (adContainer == null) {
                id = ViewIds.adContainer;
                break missingId;
            }

            TextView titleView = ViewBindings.findChildViewById(rootView, ViewIds.titleView);
            if (titleView == null) {
                id = ViewIds.titleView;
                break missingId;
            }

            TextView bodyView = ViewBindings.findChildViewById(rootView, ViewIds.bodyView);
            if (bodyView == null) {
                id = ViewIds.bodyView;
                break missingId;
            }

            Button actionButton = ViewBindings.findChildViewById(rootView, ViewIds.actionButton);
            if (actionButton == null) {
                id = ViewIds.actionButton;
                break missingId;
            }

            TextView domainView = ViewBindings.findChildViewById(rootView, ViewIds.domainView);
            if (domainView == null) {
                id = ViewIds.domainView;
                break missingId;
            }

            ImageView iconView = ViewBindings.findChildViewById(rootView, ViewIds.iconView);
            if (iconView == null) {
                id = ViewIds.iconView;
                break missingId;
            }

            AppCompatImageView faviconView = ViewBindings.findChildViewById(rootView, ViewIds.faviconView);
            if (faviconView == null) {
                id = ViewIds.faviconView;
                break missingId;
            }

            ImageView imageView = ViewBindings.findChildViewById(rootView, ViewIds.imageView);
            if (imageView == null) {
                id = ViewIds.imageView;
                break missingId;
            }

            MediaView mediaView = ViewBindings.findChildViewById(rootView, ViewIds.mediaView);
            if (mediaView == null) {
                id = ViewIds.mediaView;
                break missingId;
            }

            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, ViewIds.nativeAdView);
            if (nativeAdView == null) {
                id = ViewIds.nativeAdView;
                break missingId;
            }

            TextView ratingView = ViewBindings.findChildViewById(rootView, ViewIds.ratingView);
            if (ratingView == null) {
                id = ViewIds.ratingView;
                break missingId;
            }

            TextView reviewCountView = ViewBindings.findChildViewById(rootView, ViewIds.reviewCountView);
            if (reviewCountView == null) {
                id = ViewIds.reviewCountView;
                break missingId;
            }

            TextView priceView = ViewBindings.findChildViewById(rootView, ViewIds.priceView);
            if (priceView == null) {
                id = ViewIds.priceView;
                break missingId;
            }

            TextView sponsoredView = ViewBindings.findChildViewById(rootView, ViewIds.sponsoredView);
            if (sponsoredView == null) {
                id = ViewIds.sponsoredView;
                break missingId;
            }

            TextView warningView = ViewBindings.findChildViewById(rootView, ViewIds.warningView);
            if (warningView == null) {
                id = ViewIds.warningView;
                break missingId;
            }

            // The explicit cast throws ClassCastException if rootView is not a FrameLayout, even
            // after every child was found.
            return new NativeAdViewBinding((FrameLayout) rootView, adContainer, titleView,
                    bodyView, actionButton, domainView, iconView, faviconView,
                    imageView, mediaView, nativeAdView, ratingView,
                    reviewCountView, priceView, sponsoredView, warningView
            );
        }
        // getResourceName turns the numeric id into its package:type/name form so the error names
        // the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException, which reaches callers as
        // an unchecked failure of bind().
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
