package badgesresources;

import com.zalmefen.R;

/**
 * Plural ids of the user badges sheet.
 */
public final class PluralRes {
    public static final int BADGES_COUNT = R.plurals.user_profile_badges_count;

    private PluralRes() {
    }
}
