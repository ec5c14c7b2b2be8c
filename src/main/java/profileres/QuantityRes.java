/*
 * Holds R.plurals ids as constants so that profile code can pass them, together with a count, to a
 * quantity-string lookup. The class has no state and no behaviour.
 */
package profileres;

import com.zalmefen.R;

/**
 * Plural ids of the user profile screen (res/values/profiles_strings.xml).
 */
public final class QuantityRes {
    public static final int AGE_YEARS = R.plurals.user_profile_age_years;
    public static final int BADGES = R.plurals.user_profile_badges_count;
    public static final int COMPLETED_TASKS = R.plurals.user_profile_completed_tasks;
    public static final int CREATED_TASKS = R.plurals.user_profile_created_tasks;
    public static final int EXECUTED_WORKS = R.plurals.user_profile_executed_works;
    public static final int REVIEWS_SUMMARY = R.plurals.user_profile_reviews_summary;
    public static final int WORK_EXAMPLES_PHOTOS = R.plurals.user_profile_work_examples_photos;
    public static final int WORK_EXPERIENCE = R.plurals.user_profile_work_experience;

    /**
     * Private, so no instance of this constant holder can be created.
     */
    private QuantityRes() {
    }
}
