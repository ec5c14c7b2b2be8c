/*
 * Binds a view tree to typed fields. bind passes fifteen child ids, one by one in a fixed order,
 * to b_2.a, casts each result, and builds the binding only when none comes back null. The root
 * view is stored twice, as the private rootView and as the public contentLayout. If a lookup
 * yields null, the id variable still holds that lookup's id, and bind throws NullPointerException
 * naming its resource. The class has no inflate method and no getRoot, so callers pass in a view
 * they inflated themselves.
 */
package ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import k8.a_2;
import k8.b_2;
import app.modules.ViewResourceIds;

public final class ExpandedOfferBinding implements a_2 {
    /**
     * Holds the same object as contentLayout; bind sets it from the cast root.
     */
    private final LinearLayout rootView;

    public final ImageView firstImage;

    /**
     * Public handle on the root. No getter for rootView exists in this class, so callers reach the
     * root through this field.
     */
    public final LinearLayout contentLayout;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    /**
     * Typed as a plain View, so the divider in the layout may be any view class; bind does not
     * cast it.
     */
    public final View divider;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final TextView fifthText;

    public final TextView sixthText;

    /**
     * The four ConstraintLayout sections are checked last, after all the texts and images.
     */
    public final ConstraintLayout firstSection;

    public final ConstraintLayout secondSection;

    public final ConstraintLayout thirdSection;

    public final ConstraintLayout fourthSection;

    private ExpandedOfferBinding(LinearLayout rootView, ImageView firstImage, LinearLayout contentLayout,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, View divider,
            ImageView secondImage, ImageView thirdImage, ImageView fourthImage, TextView fifthText,
            TextView sixthText, ConstraintLayout firstSection, ConstraintLayout secondSection,
            ConstraintLayout thirdSection, ConstraintLayout fourthSection) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.divider = divider;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
    }

    /**
     * Precondition: view must be a LinearLayout containing all fifteen ids. Otherwise bind fails
     * with an exception; it never returns null.
     */
    public static ExpandedOfferBinding bind(View view) {
        // id is reassigned before every lookup and never after a failed one, so at the throw it
        // identifies the first missing view. For example, if the first five lookups succeed and
        // the divider lookup returns null, the message names the resource for
        // ViewResourceIds.expandedDivider.
        int id = ViewResourceIds.expandedFirstImage;
        ImageView firstImage = (ImageView) b_2.a(view, id);
        if (firstImage != null) {
            // The root view itself serves as the content layout.
            LinearLayout contentLayout = (LinearLayout) view;
            id = ViewResourceIds.expandedFirstText;
            TextView firstText = (TextView) b_2.a(view, id);
            if (firstText != null) {
                id = ViewResourceIds.expandedSecondText;
                TextView secondText = (TextView) b_2.a(view, id);
                if (secondText != null) {
                    id = ViewResourceIds.expandedThirdText;
                    TextView thirdText = (TextView) b_2.a(view, id);
                    if (thirdText != null) {
                        id = ViewResourceIds.expandedFourthText;
                        TextView fourthText = (TextView) b_2.a(view, id);
                        if (fourthText != null) {
                            id = ViewResourceIds.expandedDivider;
                            View divider = b_2.a(view, id);
                            if (divider != null) {
                                id = ViewResourceIds.expandedSecondImage;
                                ImageView secondImage = (ImageView) b_2.a(view, id);
                                if (secondImage != null) {
                                    id = ViewResourceIds.expandedThirdImage;
                                    ImageView thirdImage = (ImageView) b_2.a(view, id);
                                    if (thirdImage != null) {
                                        id = ViewResourceIds.expandedFourthImage;
                                        ImageView fourthImage = (ImageView) b_2.a(view, id);
                                        if (fourthImage != null) {
                                            id = ViewResourceIds.expandedFifthText;
                                            TextView fifthText = (TextView) b_2.a(view, id);
                                            if (fifthText != null) {
                                                id = ViewResourceIds.expandedSixthText;
                                                TextView sixthText = (TextView) b_2.a(view, id);
                                                if (sixthText != null) {
                                                    id = ViewResourceIds.expandedFirstSection;
                                                    // Section lookups are cast to ConstraintLayout. A
                                                    // view of another class under this id fails with
                                                    // ClassCastException, not with the missing-view
                                                    // error.
                                                    ConstraintLayout firstSection = (ConstraintLayout) b_2.a(view, id);
                                                    if (firstSection != null) {
                                                        id = ViewResourceIds.expandedSecondSection;
                                                        ConstraintLayout secondSection = (ConstraintLayout) b_2.a(view, id);
                                                        if (secondSection != null) {
                                                            id = ViewResourceIds.expandedThirdSection;
                                                            ConstraintLayout thirdSection = (ConstraintLayout) b_2.a(view, id);
                                                            if (thirdSection != null) {
                                                                id = ViewResourceIds.expandedFourthSection;
                                                                ConstraintLayout fourthSection = (ConstraintLayout) b_2.a(view, id);
                                                                if (fourthSection != null) {
                                                                    // contentLayout is passed twice, first as rootView
                                                                    // and then as the contentLayout field.
                                                                    return new ExpandedOfferBinding(contentLayout, firstImage, contentLayout, firstText, secondText, thirdText, fourthText, divider, secondImage, thirdImage, fourthImage, fifthText, sixthText, firstSection, secondSection, thirdSection, fourthSection);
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
        // Reached from any failed check. getResourceName turns the numeric id into its resource
        // name for the message. The thrown type is NullPointerException even though the cause is
        // an absent view.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
