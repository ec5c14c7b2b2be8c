package app.res.values;

import com.zalmefen.R;

/**
 * Drawable ids of the user profile screen's reviews section.
 */
public final class DrawableRes {
    public static final int ic_arrow_right = R.drawable.ic_arrow_right;
    public static final int ic_info = R.drawable.ic_info;

    // The verified info sheet's rows (placeholder art, drawn by Compose).
    public static final int ic_verified_user = R.drawable.brira_tro_ic_verified_user;
    public static final int ic_google = R.drawable.brira_tro_ic_google;
    public static final int ic_email = R.drawable.brira_tro_ic_email;
    public static final int ic_fb = R.drawable.brira_tro_ic_fb;
    public static final int ic_phone = R.drawable.brira_tro_ic_phone;
    public static final int ic_vk = R.drawable.brira_tro_ic_vk;
    public static final int ic_twitter = R.drawable.brira_tro_ic_twitter;
    public static final int ic_mail_ru = R.drawable.brira_tro_ic_mail_ru;
    public static final int ic_ok = R.drawable.brira_tro_ic_ok;
    public static final int ic_huawei_id = R.drawable.brira_tro_ic_huawei_id;
    public static final int ic_apple_id = R.drawable.brira_tro_ic_apple_id;


    // The user badges sheet's header and button shadow (placeholder art, drawn by Compose).
    public static final int background = R.drawable.user_badges_header;
    public static final int buttonShadow = R.drawable.user_badges_button_shadow;

    private DrawableRes() {
    }
}
