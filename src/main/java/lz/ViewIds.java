/*
 * Holds view ids as static int fields, each with the same name as its R.id entry and read from the
 * generated class when this class first loads; an id missing from R fails compilation of this
 * class rather than a later lookup.
 */
package lz;

import com.zalmefen.R;

/** Ids of the review screens' views (screen.binding), as the bindings look them up. */
public final class ViewIds {
    /**
     * Fields are sorted by name, so a new id belongs at its alphabetical place.
     */
    public static final int animation = R.id.animation;
    public static final int avatar = R.id.avatar;
    public static final int badge = R.id.badge;
    public static final int bottomSection = R.id.bottomSection;
    public static final int caption = R.id.caption;
    public static final int content = R.id.content;
    public static final int details = R.id.details;
    public static final int detailsSubtitle = R.id.detailsSubtitle;
    public static final int detailsTitle = R.id.detailsTitle;
    public static final int disclosure = R.id.disclosure;
    public static final int footer = R.id.footer;
    public static final int list = R.id.list;
    public static final int mediaAnimation = R.id.mediaAnimation;
    public static final int mediaIcon = R.id.mediaIcon;
    public static final int mediaTitle = R.id.mediaTitle;
    public static final int overallScore = R.id.overallScore;
    public static final int photo = R.id.photo;
    public static final int primarySwitch = R.id.primarySwitch;
    public static final int reviewGroup = R.id.reviewGroup;
    public static final int reviewImage = R.id.reviewImage;
    public static final int reviewSubtitle = R.id.reviewSubtitle;
    public static final int reviewSummary = R.id.reviewSummary;
    public static final int reviewSwitch = R.id.reviewSwitch;
    public static final int reviewTitle = R.id.reviewTitle;
    /**
     * The four score ids follow that alphabetical order, so scoreLast comes before scoreSecond and
     * scoreThird here even though the names suggest first, second, third, last.
     */
    public static final int scoreFirst = R.id.scoreFirst;
    public static final int scoreLast = R.id.scoreLast;
    public static final int scoreSecond = R.id.scoreSecond;
    public static final int scoreThird = R.id.scoreThird;
    public static final int secondarySwitch = R.id.secondarySwitch;
    public static final int sectionLabel = R.id.sectionLabel;
    public static final int settingsIcon = R.id.settingsIcon;
    public static final int textArea = R.id.textArea;
    public static final int thumbnail = R.id.thumbnail;
    public static final int toolbar = R.id.toolbar;
    public static final int topSection = R.id.topSection;

    /**
     * Private constructor keeps the class a pure holder of constants.
     */
    private ViewIds() {
    }
}
