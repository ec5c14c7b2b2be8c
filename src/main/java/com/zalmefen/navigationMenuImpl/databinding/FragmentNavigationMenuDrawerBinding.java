/*
 * Wraps an inflated drawer root and finds its required children beneath it in one fixed order: the
 * content layout, the user views, the trial countdown, the two create-task buttons, nine menu
 * items, and then the native ad's parts. Any missing id breaks out of a labelled block to a shared
 * error naming that id. The root fills two fields because it serves as both the root and the
 * container. The ad views are found from the root, not from adView.
 */
package com.zalmefen.navigationMenuImpl.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAdView;
import com.zalmefen.navigationMenuImpl.R;
import com.zalmefen.navigationMenuImpl.pages.drawer.android.items.BadgesMenuItemView;
import com.zalmefen.navigationMenuImpl.pages.drawer.android.items.TimeRemainingView;
import com.zalmefen.navigationMenuImpl.pages.drawer.android.items.user.UnverifiedUserView;
import com.zalmefen.navigationMenuImpl.pages.drawer.android.items.user.VerifiedUserView;

/** Binding of fragment_navigation_menu_drawer, the navigation drawer (DrawerFragment): its header views, trial countdown, create-task buttons, menu items and native ad. */
public final class FragmentNavigationMenuDrawerBinding implements ViewBinding {
    /**
     * This is the root handed to bind; getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * This holds the same instance as rootView: bind passes the root for both, because lookups run
     * only beneath the root and cannot find its own id.
     */
    @NonNull
    public final FrameLayout drawerContainer;

    /**
     * contentLayout is the first id bind checks, so a wholly wrong layout reports this id.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Both user views are required, so the layout has to contain both the verified and the
     * unverified view for bind to succeed.
     */
    @NonNull
    public final VerifiedUserView verifiedUserView;

    @NonNull
    public final UnverifiedUserView userView;

    /**
     * The countdown view is found like any other child; nothing in this class updates it.
     */
    @NonNull
    public final TimeRemainingView trialRemainView;

    /**
     * Both create-task buttons are required and are found by separate ids, so each one can be
     * handled on its own.
     */
    @NonNull
    public final Button createTaskButton;

    @NonNull
    public final Button createTaskCompactButton;

    /**
     * This is the first of nine BadgesMenuItemView fields, looked up in the order declared here,
     * down to supportItem.
     */
    @NonNull
    public final BadgesMenuItemView tellaNexItem;

    @NonNull
    public final BadgesMenuItemView myTasksItem;

    @NonNull
    public final BadgesMenuItemView chatItem;

    @NonNull
    public final BadgesMenuItemView notificationsItem;

    @NonNull
    public final BadgesMenuItemView settingsItem;

    @NonNull
    public final BadgesMenuItemView blogItem;

    @NonNull
    public final BadgesMenuItemView partnersItem;

    @NonNull
    public final BadgesMenuItemView becomeExecutorItem;

    @NonNull
    public final BadgesMenuItemView supportItem;

    /**
     * The ad views below are found from the root, not from inside adView, so bind does not check
     * that they sit within it.
     */
    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final ImageView adIcon;

    @NonNull
    public final ImageView adFavicon;

    /**
     * Each ad text view is a plain TextView. With so many fields sharing a type, only the argument
     * order at the constructor call links each view to its field.
     */
    @NonNull
    public final TextView adSponsored;

    @NonNull
    public final TextView adAge;

    @NonNull
    public final ImageView adFeedback;

    @NonNull
    public final TextView adTitle;

    /**
     * MediaView comes from the ads library and is only found here; nothing loads content into it
     * in this class.
     */
    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final TextView adDomain;

    @NonNull
    public final TextView adPrice;

    @NonNull
    public final TextView adReviewCount;

    @NonNull
    public final TextView adWarning;

    /**
     * The call-to-action is looked up last, so reaching the constructor call means every earlier
     * view was present.
     */
    @NonNull
    public final Button adCallToAction;

    /**
     * There are thirty-one parameters, most sharing a type with others. Swapping two TextView or
     * BadgesMenuItemView arguments at the call in bind would still compile, so the order there
     * must match this one.
     */
    private FragmentNavigationMenuDrawerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout drawerContainer, @NonNull LinearLayout contentLayout, @NonNull VerifiedUserView verifiedUserView, @NonNull UnverifiedUserView userView, @NonNull TimeRemainingView trialRemainView, @NonNull Button createTaskButton, @NonNull Button createTaskCompactButton, @NonNull BadgesMenuItemView tellaNexItem, @NonNull BadgesMenuItemView myTasksItem, @NonNull BadgesMenuItemView chatItem, @NonNull BadgesMenuItemView notificationsItem, @NonNull BadgesMenuItemView settingsItem, @NonNull BadgesMenuItemView blogItem, @NonNull BadgesMenuItemView partnersItem, @NonNull BadgesMenuItemView becomeExecutorItem, @NonNull BadgesMenuItemView supportItem, @NonNull NativeAdView adView, @NonNull ImageView adIcon, @NonNull ImageView adFavicon, @NonNull TextView adSponsored, @NonNull TextView adAge, @NonNull ImageView adFeedback, @NonNull TextView adTitle, @NonNull MediaView adMedia, @NonNull TextView adBody, @NonNull TextView adDomain, @NonNull TextView adPrice, @NonNull TextView adReviewCount, @NonNull TextView adWarning, @NonNull Button adCallToAction) {
        this.rootView = rootView;
        this.drawerContainer = drawerContainer;
        this.contentLayout = contentLayout;
        this.verifiedUserView = verifiedUserView;
        this.userView = userView;
        this.trialRemainView = trialRemainView;
        this.createTaskButton = createTaskButton;
        this.createTaskCompactButton = createTaskCompactButton;
        this.tellaNexItem = tellaNexItem;
        this.myTasksItem = myTasksItem;
        this.chatItem = chatItem;
        this.notificationsItem = notificationsItem;
        this.settingsItem = settingsItem;
        this.blogItem = blogItem;
        this.partnersItem = partnersItem;
        this.becomeExecutorItem = becomeExecutorItem;
        this.supportItem = supportItem;
        this.adView = adView;
        this.adIcon = adIcon;
        this.adFavicon = adFavicon;
        this.adSponsored = adSponsored;
        this.adAge = adAge;
        this.adFeedback = adFeedback;
        this.adTitle = adTitle;
        this.adMedia = adMedia;
        this.adBody = adBody;
        this.adDomain = adDomain;
        this.adPrice = adPrice;
        this.adReviewCount = adReviewCount;
        this.adWarning = adWarning;
        this.adCallToAction = adCallToAction;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNavigationMenuDrawerBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks here with id left on the failing id; the code after the block
        // turns it into the message.
        missingId: {
            // The order of these lookups decides which id is reported when several are missing:
            // structure first, then menu items, then ad parts.
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.verifiedUserView;
            VerifiedUserView verifiedUserView = ViewBindings.findChildViewById(rootView, id);
            if (verifiedUserView == null) {
                break missingId;
            }
            id = R.id.userView;
            UnverifiedUserView userView = ViewBindings.findChildViewById(rootView, id);
            if (userView == null) {
                break missingId;
            }
            id = R.id.trialRemainView;
            TimeRemainingView trialRemainView = ViewBindings.findChildViewById(rootView, id);
            if (trialRemainView == null) {
                break missingId;
            }
            id = R.id.createTaskButton;
            Button createTaskButton = ViewBindings.findChildViewById(rootView, id);
            if (createTaskButton == null) {
                break missingId;
            }
            id = R.id.createTaskCompactButton;
            Button createTaskCompactButton = ViewBindings.findChildViewById(rootView, id);
            if (createTaskCompactButton == null) {
                break missingId;
            }
            id = R.id.tellaNexItem;
            BadgesMenuItemView tellaNexItem = ViewBindings.findChildViewById(rootView, id);
            if (tellaNexItem == null) {
                break missingId;
            }
            id = R.id.myTasksItem;
            BadgesMenuItemView myTasksItem = ViewBindings.findChildViewById(rootView, id);
            if (myTasksItem == null) {
                break missingId;
            }
            id = R.id.chatItem;
            BadgesMenuItemView chatItem = ViewBindings.findChildViewById(rootView, id);
            if (chatItem == null) {
                break missingId;
            }
            id = R.id.notificationsItem;
            BadgesMenuItemView notificationsItem = ViewBindings.findChildViewById(rootView, id);
            if (notificationsItem == null) {
                break missingId;
            }
            id = R.id.settingsItem;
            BadgesMenuItemView settingsItem = ViewBindings.findChildViewById(rootView, id);
            if (settingsItem == null) {
                break missingId;
            }
            id = R.id.blogItem;
            BadgesMenuItemView blogItem = ViewBindings.findChildViewById(rootView, id);
            if (blogItem == null) {
                break missingId;
            }
            id = R.id.partnersItem;
            BadgesMenuItemView partnersItem = ViewBindings.findChildViewById(rootView, id);
            if (partnersItem == null) {
                break missingId;
            }
            id = R.id.becomeExecutorItem;
            BadgesMenuItemView becomeExecutorItem = ViewBindings.findChildViewById(rootView, id);
            if (becomeExecutorItem == null) {
                break missingId;
            }
            id = R.id.supportItem;
            BadgesMenuItemView supportItem = ViewBindings.findChildViewById(rootView, id);
            if (supportItem == null) {
                break missingId;
            }
            // The ad container is checked before its parts, so a layout without any ad section
            // reports adView rather than one of its children.
            id = R.id.adView;
            NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }
            id = R.id.adIcon;
            ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }
            id = R.id.adFavicon;
            ImageView adFavicon = ViewBindings.findChildViewById(rootView, id);
            if (adFavicon == null) {
                break missingId;
            }
            id = R.id.adSponsored;
            TextView adSponsored = ViewBindings.findChildViewById(rootView, id);
            if (adSponsored == null) {
                break missingId;
            }
            id = R.id.adAge;
            TextView adAge = ViewBindings.findChildViewById(rootView, id);
            if (adAge == null) {
                break missingId;
            }
            id = R.id.adFeedback;
            ImageView adFeedback = ViewBindings.findChildViewById(rootView, id);
            if (adFeedback == null) {
                break missingId;
            }
            id = R.id.adTitle;
            TextView adTitle = ViewBindings.findChildViewById(rootView, id);
            if (adTitle == null) {
                break missingId;
            }
            id = R.id.adMedia;
            MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }
            id = R.id.adBody;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }
            id = R.id.adDomain;
            TextView adDomain = ViewBindings.findChildViewById(rootView, id);
            if (adDomain == null) {
                break missingId;
            }
            id = R.id.adPrice;
            TextView adPrice = ViewBindings.findChildViewById(rootView, id);
            if (adPrice == null) {
                break missingId;
            }
            id = R.id.adReviewCount;
            TextView adReviewCount = ViewBindings.findChildViewById(rootView, id);
            if (adReviewCount == null) {
                break missingId;
            }
            id = R.id.adWarning;
            TextView adWarning = ViewBindings.findChildViewById(rootView, id);
            if (adWarning == null) {
                break missingId;
            }
            id = R.id.adCallToAction;
            Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }
            // The root is cast twice, as rootView and as drawerContainer. If it is not a
            // FrameLayout, ClassCastException is thrown only after every lookup has succeeded.
            return new FragmentNavigationMenuDrawerBinding((FrameLayout) rootView, (FrameLayout) rootView, contentLayout, verifiedUserView, userView, trialRemainView, createTaskButton, createTaskCompactButton, tellaNexItem, myTasksItem, chatItem, notificationsItem, settingsItem, blogItem, partnersItem, becomeExecutorItem, supportItem, adView, adIcon, adFavicon, adSponsored, adAge, adFeedback, adTitle, adMedia, adBody, adDomain, adPrice, adReviewCount, adWarning, adCallToAction);
        }
        // The id becomes its package:type/name resource name only on failure, so success never
        // reads resources.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
