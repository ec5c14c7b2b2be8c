/*
 * Binds a ScrollView review screen with an overall score, image, title, subtitle, summary, two
 * further scores, a switch field and a Group. bind looks up nine ids from overallScore to
 * reviewGroup, each only after the previous one succeeded. It casts the root to ScrollView only
 * once all are found. A failed lookup writes its id into id, and the shared tail turns it into a
 * resource name inside the NullPointerException.
 */
package screen.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zalmefen.designSystem.view.ReviewScoreView;
import com.zalmefen.designSystem.view.SwitchFieldView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lz.ViewIds;

public final class ReviewSwitchScoreBinding implements ViewBinding {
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
     * Comes from ViewIds.scoreFirst, as in ReviewGroupBinding.
     */
    public final ReviewScoreView scoreSecond;

    /**
     * Comes from ViewIds.scoreLast.
     */
    public final ReviewScoreView scoreThird;

    public final SwitchFieldView switchField;

    public final Group group;

    private ReviewSwitchScoreBinding(ScrollView root, ReviewScoreView overallScore,
            ImageView image, TextView title, TextView subtitle, ConstraintLayout summary,
            ReviewScoreView scoreSecond, ReviewScoreView scoreThird, SwitchFieldView switchField,
            Group group) {
        this.root = root;
        this.overallScore = overallScore;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.scoreSecond = scoreSecond;
        this.scoreThird = scoreThird;
        this.switchField = switchField;
        this.group = group;
    }

    /**
     * The lookup order matches ReviewGroupBinding's, with reviewSwitch inserted before
     * reviewGroup.
     */
    public static ReviewSwitchScoreBinding bind(View rootView) {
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
                            int id6 = ViewIds.scoreFirst;
                            // The view under ViewIds.scoreFirst is stored as scoreSecond, matching
                            // the field it fills.
                            ReviewScoreView scoreSecond = ViewBindings.findChildViewById(rootView, id6);
                            if (scoreSecond != null) {
                                int id7 = ViewIds.scoreLast;
                                ReviewScoreView scoreThird = ViewBindings.findChildViewById(rootView, id7);
                                if (scoreThird != null) {
                                    int id8 = ViewIds.reviewSwitch;
                                    SwitchFieldView switchField = ViewBindings.findChildViewById(rootView, id8);
                                    if (switchField != null) {
                                        int id9 = ViewIds.reviewGroup;
                                        Group group = ViewBindings.findChildViewById(rootView, id9);
                                        if (group != null) {
                                            // Argument order must match the private constructor.
                                            // Title and subtitle share a type, as do the score
                                            // views, so swapping them would compile but bind the
                                            // wrong views.
                                            return new ReviewSwitchScoreBinding((ScrollView) rootView, overallScore, image, title, subtitle, summary, scoreSecond, scoreThird, switchField, group);
                                        }
                                        id = id9;
                                    } else {
                                        id = id8;
                                    }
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
        // Example: if overallScore is missing, no other lookup runs, and id still holds
        // ViewIds.overallScore for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
