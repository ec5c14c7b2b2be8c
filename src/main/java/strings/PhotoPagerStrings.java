package strings;

import com.sebbia.youdo.R;

/** The photo pager's strings. */
public final class PhotoPagerStrings {
    /** "%1$d of %2$d": the photo on screen and the number of photos. */
    public static final int PAGE_TITLE = R.string.photo_pager_title;
}
