/*
 * Binds a ScrollView review screen like the plain scroll variant, adding a switch field and a
 * ConstraintLayout Group. bind checks nine ids in a fixed order: image, title, subtitle, summary,
 * the three scores, the switch and the group. Each success opens the next lookup and each failure
 * records its own id, so the trailing throw names the earliest absent view. The ScrollView cast
 * waits until every child is found.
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

public final class ReviewSwitchGroupBinding implements ViewBinding {
    private final ScrollView root;

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public final ImageView image;

    public final TextView title;

    public final TextView subtitle;

    public final ConstraintLayout summary;

    public final ReviewScoreView scoreFirst;

    public final ReviewScoreView scoreSecond;

    public final ReviewScoreView scoreThird;

    /**
     * Found under ViewIds.reviewSwitch, the same id the score-switch variant uses.
     */
    public final SwitchFieldView switchField;

    /**
     * Found under ViewIds.reviewGroup and required like every other child here.
     */
    public final Group group;

    private ReviewSwitchGroupBinding(ScrollView root, ImageView image, TextView title,
            TextView subtitle, ConstraintLayout summary, ReviewScoreView scoreFirst,
            ReviewScoreView scoreSecond, ReviewScoreView scoreThird,
            SwitchFieldView switchField, Group group) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.scoreFirst = scoreFirst;
        this.scoreSecond = scoreSecond;
        this.scoreThird = scoreThird;
        this.switchField = switchField;
        this.group = group;
    }

    /**
     * Nine nested checks: a failure at depth n stores the nth id and skips every deeper lookup.
     */
    public static ReviewSwitchGroupBinding bind(View rootView) {
        int id = ViewIds.reviewImage;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            int id2 = ViewIds.reviewTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id2);
            if (title != null) {
                int id3 = ViewIds.reviewSubtitle;
                TextView subtitle = ViewBindings.findChildViewById(rootView, id3);
                if (subtitle != null) {
                    int id4 = ViewIds.reviewSummary;
                    ConstraintLayout summary = ViewBindings.findChildViewById(rootView, id4);
                    if (summary != null) {
                        int id5 = ViewIds.scoreFirst;
                        ReviewScoreView scoreFirst = ViewBindings.findChildViewById(rootView, id5);
                        if (scoreFirst != null) {
                            int id6 = ViewIds.scoreSecond;
                            ReviewScoreView scoreSecond = ViewBindings.findChildViewById(rootView, id6);
                            if (scoreSecond != null) {
                                int id7 = ViewIds.scoreThird;
                                ReviewScoreView scoreThird = ViewBindings.findChildViewById(rootView, id7);
                                if (scoreThird != null) {
                                    // The switch is checked after all three score views, so a
                                    // missing score is reported before a missing switch.
                                    int id8 = ViewIds.reviewSwitch;
                                    SwitchFieldView switchField = ViewBindings.findChildViewById(rootView, id8);
                                    if (switchField != null) {
                                        int id9 = ViewIds.reviewGroup;
                                        Group group = ViewBindings.findChildViewById(rootView, id9);
                                        if (group != null) {
                                            // Arguments follow the constructor's parameter order.
                                            // Several share a type, so swapping two of them would
                                            // still compile but bind the wrong views.
                                            return new ReviewSwitchGroupBinding((ScrollView) rootView, image, title, subtitle, summary, scoreFirst, scoreSecond, scoreThird, switchField, group);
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
        // Example: with everything but the group present, id = id9 and the message names
        // ViewIds.reviewGroup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
