/*
 * Binds a scrollable review screen with an overall score, image, title, subtitle and summary
 * block, two more score views and a ConstraintLayout Group. bind walks eight ids from overallScore
 * to reviewGroup, each lookup nested inside the success of the previous one. Only then does it
 * cast the root to ScrollView and build the binding. Any failure leaves the failing id in id, and
 * the single throw at the end reports it by resource name.
 */
package screen.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zalmefen.designSystem.view.ReviewScoreView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lz.ViewIds;

public final class ReviewGroupBinding implements ViewBinding {
    private final ScrollView root;

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public final ReviewScoreView overallScore;

    public final ImageView image;

    public final TextView title;

    public final TextView subtitle;

    public final ConstraintLayout summary;

    /**
     * Filled from the view with ViewIds.scoreFirst; see the lookups in bind.
     */
    public final ReviewScoreView scoreSecond;

    /**
     * Filled from the view with ViewIds.scoreLast.
     */
    public final ReviewScoreView scoreThird;

    /**
     * A ConstraintLayout helper that is looked up like any view; it must exist for binding to
     * succeed.
     */
    public final Group group;

    private ReviewGroupBinding(ScrollView root, ReviewScoreView overallScore, ImageView image,
            TextView title, TextView subtitle, ConstraintLayout summary,
            ReviewScoreView scoreSecond, ReviewScoreView scoreThird, Group group) {
        this.root = root;
        this.overallScore = overallScore;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.scoreSecond = scoreSecond;
        this.scoreThird = scoreThird;
        this.group = group;
    }

    /**
     * Each check short-circuits the rest: a missing reviewImage means title through group are
     * never searched, and the message names reviewImage.
     */
    public static ReviewGroupBinding bind(View rootView) {
        int id = ViewIds.overallScore;
        ReviewScoreView overallScore = ViewBindings.findChildViewById(rootView, id);
        if (overallScore != null) {
            int id2 = ViewIds.reviewImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id2);
            if (image != null) {
                int id3 = ViewIds.reviewTitle;
                TextView title = ViewBindings.findChildViewById(rootView, id3);
                if (title != null) {
                    int id4 = ViewIds.reviewSubtitle;
                    TextView subtitle = ViewBindings.findChildViewById(rootView, id4);
                    if (subtitle != null) {
                        int id5 = ViewIds.reviewSummary;
                        ConstraintLayout summary = ViewBindings.findChildViewById(rootView, id5);
                        if (summary != null) {
                            // The ids used here are scoreFirst and scoreLast, stored in the fields
                            // named scoreSecond and scoreThird.
                            int id6 = ViewIds.scoreFirst;
                            ReviewScoreView scoreSecond = ViewBindings.findChildViewById(rootView, id6);
                            if (scoreSecond != null) {
                                int id7 = ViewIds.scoreLast;
                                ReviewScoreView scoreThird = ViewBindings.findChildViewById(rootView, id7);
                                if (scoreThird != null) {
                                    int id8 = ViewIds.reviewGroup;
                                    Group group = ViewBindings.findChildViewById(rootView, id8);
                                    if (group != null) {
                                        // The ScrollView cast happens only here, after all eight
                                        // children have been found.
                                        return new ReviewGroupBinding((ScrollView) rootView, overallScore, image, title, subtitle, summary, scoreSecond, scoreThird, group);
                                    }
                                    id = id8;
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Example: with the summary absent, id was set to id5 and the message names
        // ViewIds.reviewSummary.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
