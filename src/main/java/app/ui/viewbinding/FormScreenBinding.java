/*
 * Binds a form screen whose root is a LinearLayout, resolving thirteen required child views by id
 * and passing them to a private constructor. bind() checks the children one at a time in a fixed
 * order. The first one missing ends the chain, and its id is reported in a NullPointerException.
 * The root is held twice, privately as root and publicly as rootLayout, so both fields refer to
 * the same object.
 */
package app.ui.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmefen.designSystem.view.CellCommentWithSwitchView;
import com.zalmefen.designSystem.view.CloudMessageView;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views.TouchableWrapperFrameLayout;

import resourceids.ViewIds;

public final class FormScreenBinding implements k8.a_2 {
    public final ImageView actionIcon;
    public final CloudMessageView cloudMessage;
    public final CellCommentWithSwitchView commentSwitch;
    public final ConstraintLayout constraintLayout;
    public final FrameLayout container;
    public final LinearLayout contentLayout;
    public final ImageView image;
    public final RecyclerView recyclerView;
    /**
     * Same object as rootLayout; both are set from the view passed to bind().
     */
    private final LinearLayout root;
    public final LinearLayout rootLayout;
    public final ImageView secondActionIcon;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TouchableWrapperFrameLayout touchableWrapper;
    /**
     * Child found under ViewIds.formView. bind() does not narrow its type, so any View subclass is
     * accepted here.
     */
    public final View view;

    /**
     * Parameters arrive in lookup order, not field order. bind() passes the root view as both the
     * first and the fourth argument, which fill root and rootLayout.
     */
    private FormScreenBinding(LinearLayout linearLayout, FrameLayout frameLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TouchableWrapperFrameLayout touchableWrapperFrameLayout, ConstraintLayout constraintLayout, ImageView imageView, CloudMessageView cloudMessageView, RecyclerView recyclerView, CellCommentWithSwitchView cellCommentWithSwitchView, View view, TextView textView2, ImageView imageView2, ImageView imageView3) {
        this.root = linearLayout;
        this.container = frameLayout;
        this.contentLayout = linearLayout2;
        this.rootLayout = linearLayout3;
        this.titleText = textView;
        this.touchableWrapper = touchableWrapperFrameLayout;
        this.constraintLayout = constraintLayout;
        this.image = imageView;
        this.cloudMessage = cloudMessageView;
        this.recyclerView = recyclerView;
        this.commentSwitch = cellCommentWithSwitchView;
        this.view = view;
        this.subtitleText = textView2;
        this.actionIcon = imageView2;
        this.secondActionIcon = imageView3;
    }

    public static FormScreenBinding bind(View view) {
        // id is reassigned before every lookup, so it holds the id being checked. When a check
        // fails, the single throw at the end names exactly that view.
        int id = ViewIds.formContainer;
        // Each lookup result is cast to the class the layout must hold. A view with the right id
        // but a different class fails here with ClassCastException and never reaches the
        // missing-view throw.
        FrameLayout frameLayout = (FrameLayout) k8.b_2.a(view, id);
        if (frameLayout != null) {
            id = ViewIds.formContentLayout;
            LinearLayout linearLayout = (LinearLayout) k8.b_2.a(view, id);
            if (linearLayout != null) {
                // The root cast runs only after the container and content layout were found. A
                // wrong root type therefore surfaces after those two lookups and before the title
                // lookup.
                LinearLayout rootLayout = (LinearLayout) view;
                id = ViewIds.formTitleText;
                TextView textView = (TextView) k8.b_2.a(view, id);
                if (textView != null) {
                    id = ViewIds.formTouchableWrapper;
                    TouchableWrapperFrameLayout touchableWrapperFrameLayout = (TouchableWrapperFrameLayout) k8.b_2.a(view, id);
                    if (touchableWrapperFrameLayout != null) {
                        id = ViewIds.formConstraintLayout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) k8.b_2.a(view, id);
                        if (constraintLayout != null) {
                            id = ViewIds.formImage;
                            ImageView imageView = (ImageView) k8.b_2.a(view, id);
                            if (imageView != null) {
                                id = ViewIds.formCloudMessage;
                                CloudMessageView cloudMessageView = (CloudMessageView) k8.b_2.a(view, id);
                                if (cloudMessageView != null) {
                                    id = ViewIds.formRecyclerView;
                                    RecyclerView recyclerView = (RecyclerView) k8.b_2.a(view, id);
                                    if (recyclerView != null) {
                                        id = ViewIds.formCommentSwitch;
                                        CellCommentWithSwitchView cellCommentWithSwitchView = (CellCommentWithSwitchView) k8.b_2.a(view, id);
                                        if (cellCommentWithSwitchView != null) {
                                            id = ViewIds.formView;
                                            View childView = k8.b_2.a(view, id);
                                            if (childView != null) {
                                                id = ViewIds.formSubtitleText;
                                                TextView textView2 = (TextView) k8.b_2.a(view, id);
                                                if (textView2 != null) {
                                                    id = ViewIds.formActionIcon;
                                                    ImageView imageView2 = (ImageView) k8.b_2.a(view, id);
                                                    if (imageView2 != null) {
                                                        id = ViewIds.formSecondActionIcon;
                                                        ImageView imageView3 = (ImageView) k8.b_2.a(view, id);
                                                        if (imageView3 != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // non-null. The root view fills both root and
                                                            // rootLayout.
                                                            return new FormScreenBinding(rootLayout, frameLayout, linearLayout, rootLayout, textView, touchableWrapperFrameLayout, constraintLayout, imageView, cloudMessageView, recyclerView, cellCommentWithSwitchView, childView, textView2, imageView2, imageView3);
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
        // Every failed null check falls through to here. For example, if the image is absent, id
        // equals ViewIds.formImage and the message ends with that resource's name. getResourceName
        // throws Resources.NotFoundException instead if the id has no resource entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
