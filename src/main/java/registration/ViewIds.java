package registration;

import com.zalmefen.R;

/**
 * View ids of the my-profile activity's layout (res/layout/activity_my_profile.xml).
 */
public final class ViewIds {
    /** The frame that holds the my-profile fragment. */
    public static final int container = R.id.my_profile_container;
}
