/*
 * Binds a ScrollView review screen with an image, title, subtitle, summary layout and three score
 * views, but no overall score or group. bind resolves seven ids in field order, nesting each
 * lookup under the previous success, so the first missing child decides the error. Each score
 * field is filled from the id of the same name: scoreFirst, scoreSecond and scoreThird.
 */
package screen.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmefen.designSystem.view.ReviewScoreView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import lz.ViewIds;

public final class ReviewScrollBinding implements ViewBinding {
    private final ScrollView root;

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public final ImageView image;

    public final TextView title;

    public final TextView subtitle;

    /**
     * Typed as ConstraintLayout; a view under ViewIds.reviewSummary of another type would fail
     * this assignment in bind with a ClassCastException.
     */
    public final ConstraintLayout summary;

    public final ReviewScoreView scoreFirst;

    public final ReviewScoreView scoreSecond;

    public final ReviewScoreView scoreThird;

    private ReviewScrollBinding(ScrollView root, ImageView image, TextView title, TextView subtitle,
            ConstraintLayout summary, ReviewScoreView scoreFirst, ReviewScoreView scoreSecond,
            ReviewScoreView scoreThird) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.scoreFirst = scoreFirst;
        this.scoreSecond = scoreSecond;
        this.scoreThird = scoreThird;
    }

    /**
     * The lookup starts at reviewImage because this layout has no overallScore view.
     */
    public static ReviewScrollBinding bind(View rootView) {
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
                                    // Reached only when all seven lookups returned non-null; the
                                    // root is cast to ScrollView at this point.
                                    return new ReviewScrollBinding((ScrollView) rootView, image, title, subtitle, summary, scoreFirst, scoreSecond, scoreThird);
                                }
                                id = id7;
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
        // Example: image and title are found but subtitle is missing, so id = id3 and the message
        // names ViewIds.reviewSubtitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
