/*
 * Binds the payment step screen. bind runs seventeen id lookups below the root in a fixed order
 * and binds one included layout through TwoIconCaptionBinding. It also takes the root itself, cast
 * to LinearLayout, as rootLayout. Every lookup is nested inside the success branch of the one
 * before, so the first null ends the walk. Its id is carried to one shared throw, and the rest of
 * the children are never searched. On success the private constructor stores all of them in public
 * final fields that callers read directly, with getRoot returning the root LinearLayout.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views.PaymentTypeOptionsView;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views.price.PriceIntervalTextFieldView;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views.price.PriceTextFieldView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resourceids.dimens.IdRes;

public final class PaymentStepBinding implements ViewBinding {
    /**
     * Holds the same object as rootLayout, since bind passes the root for both. This copy is the
     * one getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView paymentHint;

    @NonNull
    public final ConstraintLayout paymentLayout;

    @NonNull
    public final View paymentDivider;

    @NonNull
    public final SwitchCompat paymentSwitch;

    @NonNull
    public final TextView paymentSwitchText;

    /**
     * Holds the binding of the included layout rather than a view. Children inside the include are
     * reached through this binding, not through fields of this class.
     */
    @NonNull
    public final TwoIconCaptionBinding iconCaptionInclude;

    /**
     * Not found by id: bind fills it with the root view itself cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final View optionsDivider;

    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final PaymentTypeOptionsView paymentTypeOptions;

    @NonNull
    public final TextView priceCaption;

    @NonNull
    public final PriceTextFieldView priceField;

    @NonNull
    public final LinearLayout priceContainer;

    @NonNull
    public final PriceIntervalTextFieldView priceIntervalField;

    @NonNull
    public final HorizontalScrollView priceScroll;

    @NonNull
    public final LinearLayout priceScrollContent;

    @NonNull
    public final TextView bottomText;

    /**
     * Private, so instances come only from bind, which passes every argument non-null after its
     * lookups succeed.
     */
    private PaymentStepBinding(@NonNull LinearLayout rootView, @NonNull TextView paymentHint, @NonNull ConstraintLayout paymentLayout, @NonNull View paymentDivider, @NonNull SwitchCompat paymentSwitch, @NonNull TextView paymentSwitchText, @NonNull TwoIconCaptionBinding iconCaptionInclude, @NonNull LinearLayout rootLayout, @NonNull TextView labelText, @NonNull View optionsDivider, @NonNull LinearLayout optionsContainer, @NonNull PaymentTypeOptionsView paymentTypeOptions, @NonNull TextView priceCaption, @NonNull PriceTextFieldView priceField, @NonNull LinearLayout priceContainer, @NonNull PriceIntervalTextFieldView priceIntervalField, @NonNull HorizontalScrollView priceScroll, @NonNull LinearLayout priceScrollContent, @NonNull TextView bottomText) {
        this.rootView = rootView;
        this.paymentHint = paymentHint;
        this.paymentLayout = paymentLayout;
        this.paymentDivider = paymentDivider;
        this.paymentSwitch = paymentSwitch;
        this.paymentSwitchText = paymentSwitchText;
        this.iconCaptionInclude = iconCaptionInclude;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.optionsDivider = optionsDivider;
        this.optionsContainer = optionsContainer;
        this.paymentTypeOptions = paymentTypeOptions;
        this.priceCaption = priceCaption;
        this.priceField = priceField;
        this.priceContainer = priceContainer;
        this.priceIntervalField = priceIntervalField;
        this.priceScroll = priceScroll;
        this.priceScrollContent = priceScrollContent;
        this.bottomText = bottomText;
    }

    @NonNull
    public static PaymentStepBinding bind(@NonNull View view) {
        // id is seeded with the first lookup so a missing paymentHint, which has no else branch,
        // is still the one reported. Each deeper failure overwrites id with its own id before
        // reaching the throw.
        int id = IdRes.paymentHint;
        TextView paymentHint = (TextView) ViewBindings.findChildViewById(view, id);
        if (paymentHint != null) {
            int paymentLayoutId = IdRes.paymentLayout;
            // ViewBindings.findChildViewById searches the subtrees of the root's children, so
            // views nested inside containers such as paymentLayout or priceScroll are still found
            // from the root.
            ConstraintLayout paymentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, paymentLayoutId);
            if (paymentLayout != null) {
                int paymentDividerId = IdRes.paymentDivider;
                View paymentDivider = ViewBindings.findChildViewById(view, paymentDividerId);
                if (paymentDivider != null) {
                    int paymentSwitchId = IdRes.paymentSwitch;
                    // Each cast is checked at run time. A child with the expected id but another
                    // class throws ClassCastException here instead of being reported as missing.
                    SwitchCompat paymentSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, paymentSwitchId);
                    if (paymentSwitch != null) {
                        int paymentSwitchTextId = IdRes.paymentSwitchText;
                        TextView paymentSwitchText = (TextView) ViewBindings.findChildViewById(view, paymentSwitchTextId);
                        if (paymentSwitchText != null) {
                            int iconCaptionIncludeId = IdRes.iconCaptionInclude;
                            // The include is found as a plain View, because it is bound through
                            // its own binding class on the next step rather than stored directly.
                            View includeView = ViewBindings.findChildViewById(view, iconCaptionIncludeId);
                            if (includeView != null) {
                                // Runs before labelText and every later lookup, so the included
                                // layout is bound even when a later child is missing and bind then
                                // throws. Anything it throws propagates out of bind before those
                                // lookups run.
                                TwoIconCaptionBinding iconCaptionInclude = TwoIconCaptionBinding.bind(includeView);
                                // The root cast sits in the middle of the chain. A root that is
                                // not a LinearLayout throws ClassCastException here, after the
                                // first six lookups have succeeded, and before any later missing
                                // child can be reported.
                                LinearLayout rootLayout = (LinearLayout) view;
                                int labelTextId = IdRes.labelText;
                                TextView labelText = (TextView) ViewBindings.findChildViewById(view, labelTextId);
                                if (labelText != null) {
                                    int optionsDividerId = IdRes.optionsDivider;
                                    View optionsDivider = ViewBindings.findChildViewById(view, optionsDividerId);
                                    if (optionsDivider != null) {
                                        int optionsContainerId = IdRes.optionsContainer;
                                        LinearLayout optionsContainer = (LinearLayout) ViewBindings.findChildViewById(view, optionsContainerId);
                                        if (optionsContainer != null) {
                                            int paymentTypeOptionsId = IdRes.paymentTypeOptions;
                                            // The custom option and price views are cast straight
                                            // from the lookup result. Their own setup is not
                                            // triggered by binding, since bind only stores
                                            // references.
                                            PaymentTypeOptionsView paymentTypeOptions = (PaymentTypeOptionsView) ViewBindings.findChildViewById(view, paymentTypeOptionsId);
                                            if (paymentTypeOptions != null) {
                                                int priceCaptionId = IdRes.priceCaption;
                                                TextView priceCaption = (TextView) ViewBindings.findChildViewById(view, priceCaptionId);
                                                if (priceCaption != null) {
                                                    int priceFieldId = IdRes.priceField;
                                                    PriceTextFieldView priceField = (PriceTextFieldView) ViewBindings.findChildViewById(view, priceFieldId);
                                                    if (priceField != null) {
                                                        int priceContainerId = IdRes.priceContainer;
                                                        LinearLayout priceContainer = (LinearLayout) ViewBindings.findChildViewById(view, priceContainerId);
                                                        if (priceContainer != null) {
                                                            int priceIntervalFieldId = IdRes.priceIntervalField;
                                                            PriceIntervalTextFieldView priceIntervalField = (PriceIntervalTextFieldView) ViewBindings.findChildViewById(view, priceIntervalFieldId);
                                                            if (priceIntervalField != null) {
                                                                int priceScrollId = IdRes.priceScroll;
                                                                // priceScroll and priceScrollContent are looked up
                                                                // separately by id, even if one sits inside the
                                                                // other, so each must carry its own id in the
                                                                // layout.
                                                                HorizontalScrollView priceScroll = (HorizontalScrollView) ViewBindings.findChildViewById(view, priceScrollId);
                                                                if (priceScroll != null) {
                                                                    int priceScrollContentId = IdRes.priceScrollContent;
                                                                    LinearLayout priceScrollContent = (LinearLayout) ViewBindings.findChildViewById(view, priceScrollContentId);
                                                                    if (priceScrollContent != null) {
                                                                        int bottomTextId = IdRes.bottomText;
                                                                        TextView bottomText = (TextView) ViewBindings.findChildViewById(view, bottomTextId);
                                                                        if (bottomText != null) {
                                                                            // the root layout is passed both as root and as its own field
                                                                            return new PaymentStepBinding(rootLayout, paymentHint, paymentLayout, paymentDivider, paymentSwitch, paymentSwitchText, iconCaptionInclude, rootLayout, labelText, optionsDivider, optionsContainer, paymentTypeOptions, priceCaption, priceField, priceContainer, priceIntervalField, priceScroll, priceScrollContent, bottomText);
                                                                        }
                                                                        // Each else branch records the id whose lookup
                                                                        // failed. For example, if everything through
                                                                        // priceField is found but priceContainer is null, id
                                                                        // becomes IdRes.priceContainer. The remaining four
                                                                        // lookups never run, and the message names
                                                                        // priceContainer's resource.
                                                                        id = bottomTextId;
                                                                    } else {
                                                                        id = priceScrollContentId;
                                                                    }
                                                                } else {
                                                                    id = priceScrollId;
                                                                }
                                                            } else {
                                                                id = priceIntervalFieldId;
                                                            }
                                                        } else {
                                                            id = priceContainerId;
                                                        }
                                                    } else {
                                                        id = priceFieldId;
                                                    }
                                                } else {
                                                    id = priceCaptionId;
                                                }
                                            } else {
                                                id = paymentTypeOptionsId;
                                            }
                                        } else {
                                            id = optionsContainerId;
                                        }
                                    } else {
                                        id = optionsDividerId;
                                    }
                                } else {
                                    id = labelTextId;
                                }
                            } else {
                                id = iconCaptionIncludeId;
                            }
                        } else {
                            id = paymentSwitchTextId;
                        }
                    } else {
                        id = paymentSwitchId;
                    }
                } else {
                    id = paymentDividerId;
                }
            } else {
                id = paymentLayoutId;
            }
        }
        // Single exit for every failure path. Because the else branches cover each nesting level,
        // id always names exactly the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root LinearLayout, the same instance stored in rootLayout.
        return rootView;
    }
}
