package profileres;

import com.zalmefen.R;

/**
 * Layout ids of the my-profile screen and its strips (res/layout/profiles_*, activity_my_profile).
 */
public final class Layouts {
    public static final int activity_my_profile = R.layout.activity_my_profile;
    public static final int item_badge = R.layout.profiles_item_badge;
    public static final int item_certificate = R.layout.profiles_item_certificate;
    public static final int item_photo = R.layout.profiles_item_photo;
}
