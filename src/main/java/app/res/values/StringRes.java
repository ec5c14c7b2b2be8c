/*
 * Gathers the user profile screen's string ids, followed by those of the verified info sheet and
 * the user badges sheet. Field names do not always follow the resource names: common_more points
 * at user_profile_more, and SEX_MALE points at user_profile_badges_male, so search by resource
 * name when renaming either side. Several texts come as female and male pairs, and both members of
 * a pair should be added or renamed together.
 */
package app.res.values;

import com.zalmefen.R;

/**
 * String ids of the user profile screen (res/values/profiles_strings.xml).
 */
public final class StringRes {
    /**
     * Profile status texts: banned, online and unverified, plus the last seen text in female and
     * male forms.
     */
    public static final int BANNED = R.string.user_profile_banned;
    public static final int CAN_CHOOSE_EXECUTOR_BUTTON = R.string.user_profile_choose_executor;
    public static final int CAN_OFFER_TASK_BUTTON = R.string.user_profile_offer_task;
    public static final int EMPTY_VALUE = R.string.user_profile_empty_value;
    public static final int LAST_SEEN_FEMALE = R.string.user_profile_last_seen_female;
    public static final int LAST_SEEN_MALE = R.string.user_profile_last_seen_male;
    public static final int NONE_BUTTON = R.string.user_profile_none_button;
    public static final int ONLINE = R.string.user_profile_online;
    public static final int PLACE_RANGE = R.string.user_profile_place_range;
    public static final int REGISTRATION_DATE = R.string.user_profile_registration_date;
    /**
     * Despite their names, SEX_FEMALE and SEX_MALE point at the badges strings
     * user_profile_badges_female and user_profile_badges_male.
     */
    public static final int SEX_FEMALE = R.string.user_profile_badges_female;
    public static final int SEX_MALE = R.string.user_profile_badges_male;
    /**
     * TASK_FINISHED and TASK_NOT_FINISHED form a pair for the two task states.
     */
    public static final int TASK_FINISHED = R.string.user_profile_task_finished;
    public static final int TASK_NOT_FINISHED = R.string.user_profile_task_not_finished;
    public static final int UNVERIFIED = R.string.user_profile_unverified;
    public static final int USER_ID_LABEL = R.string.user_profile_user_id;
    /**
     * allTorbeNoButton and torbeNoTitle use the same word in both the field and the resource
     * names, unlike common_more, whose field name differs from user_profile_more.
     */
    public static final int allTorbeNoButton = R.string.user_profile_all_torbe_no;
    public static final int common_more = R.string.user_profile_more;
    /**
     * profile_certificates keeps its resource name without the user_profile_ prefix, as the
     * profile_ review strings below do.
     */
    public static final int profile_certificates = R.string.profile_certificates;
    /**
     * showLess and showMore are a pair, like profile_review_collapse and profile_review_expand
     * below.
     */
    public static final int showLess = R.string.user_profile_show_less;
    public static final int showMore = R.string.user_profile_show_more;
    public static final int torbeNoTitle = R.string.user_profile_torbe_no_title;
    public static final int typesOfExecutedWorksTitle = R.string.user_profile_types_of_executed_works;
    /**
     * The reviews section's strings: the show all button, the collapse and expand labels, the task
     * prefix, the reviews text, and the stub's title and message.
     */
    public static final int profile_button_show_all_reviews = R.string.profile_button_show_all_reviews;
    public static final int profile_review_collapse = R.string.profile_review_collapse;
    public static final int profile_review_expand = R.string.profile_review_expand;
    public static final int profile_review_task_prefix = R.string.profile_review_task_prefix;
    public static final int profile_reviews_text = R.string.profile_reviews_text;
    public static final int profile_stub_reviews_message = R.string.profile_stub_reviews_message;
    public static final int profile_stub_reviews_title = R.string.profile_stub_reviews_title;
    /**
     * The created tasks and finished tasks subtitles each have female and male forms, kept side by
     * side.
     */
    public static final int createdTasksSubtitleFemale = R.string.user_profile_created_tasks_female;
    public static final int createdTasksSubtitleMale = R.string.user_profile_created_tasks_male;
    public static final int finishedTasksSubtitleFemale = R.string.user_profile_finished_tasks_female;
    public static final int finishedTasksSubtitleMale = R.string.user_profile_finished_tasks_male;
    public static final int shareProfileText = R.string.user_profile_share_text;
    public static final int executorChosenMessage = R.string.user_profile_executor_chosen;

    // The verified info sheet (res/values/profiles_brira_tro_strings.xml).
    public static final int briraTroHeader = R.string.brira_tro_header;
    public static final int briraTroButton = R.string.brira_tro_button;
    /**
     * verified_user_title and the male and female lines describe the verified user row, and each
     * later verified_ string names one account type.
     */
    public static final int verified_user_title = R.string.brira_tro_verified_user_title;
    public static final int verified_user_male = R.string.brira_tro_verified_user_male;
    public static final int verified_user_female = R.string.brira_tro_verified_user_female;
    /**
     * Each verified_ suffix from google to apple_id matches an ic_ drawable in DrawableRes, so a
     * row's text and icon share a suffix; a new account type needs both entries.
     */
    public static final int verified_google = R.string.brira_tro_verified_google;
    public static final int verified_email = R.string.brira_tro_verified_email;
    public static final int verified_fb = R.string.brira_tro_verified_fb;
    public static final int verified_phone = R.string.brira_tro_verified_phone;
    public static final int verified_vk = R.string.brira_tro_verified_vk;
    public static final int verified_twitter = R.string.brira_tro_verified_twitter;
    public static final int verified_mail_ru = R.string.brira_tro_verified_mail_ru;
    public static final int verified_ok = R.string.brira_tro_verified_ok;
    public static final int verified_huawei_id = R.string.brira_tro_verified_huawei_id;
    public static final int verified_apple_id = R.string.brira_tro_verified_apple_id;
    // The user badges sheet (profiles_user_badges_strings.xml).
    public static final int BADGES_TITLE = R.string.user_badges_title;
    public static final int mainButton = R.string.user_badges_main_button;
    /**
     * Each badge has a title and a description, except top executor, which has only a description
     * here, and top 50, which has a description and one string per category.
     */
    public static final int top_executor_description = R.string.user_badges_top_executor_description;
    public static final int executor_of_year_title = R.string.user_badges_executor_of_year_title;
    public static final int executor_of_year_description = R.string.user_badges_executor_of_year_description;
    public static final int completed_title = R.string.user_badges_completed_title;
    public static final int completed_description = R.string.user_badges_completed_description;
    public static final int percentage_title = R.string.user_badges_percentage_title;
    public static final int percentage_description = R.string.user_badges_percentage_description;
    public static final int top50_description = R.string.user_badges_top50_description;
    /**
     * There is one top 50 string per category, in alphabetical order by suffix, and a new category
     * should keep that order.
     */
    public static final int top50_auto = R.string.user_badges_top50_auto;
    public static final int top50_clerical = R.string.user_badges_top50_clerical;
    public static final int top50_computer_help = R.string.user_badges_top50_computer_help;
    public static final int top50_courier = R.string.user_badges_top50_courier;
    public static final int top50_design = R.string.user_badges_top50_design;
    public static final int top50_electronic_repair = R.string.user_badges_top50_electronic_repair;
    public static final int top50_health_and_beauty = R.string.user_badges_top50_health_and_beauty;
    public static final int top50_house = R.string.user_badges_top50_house;
    public static final int top50_legal_advice = R.string.user_badges_top50_legal_advice;
    public static final int top50_photoshop = R.string.user_badges_top50_photoshop;
    public static final int top50_promo = R.string.user_badges_top50_promo;
    public static final int top50_sport_coaching = R.string.user_badges_top50_sport_coaching;
    public static final int top50_teaching = R.string.user_badges_top50_teaching;
    public static final int top50_tech_repair = R.string.user_badges_top50_tech_repair;
    public static final int top50_trucking = R.string.user_badges_top50_trucking;
    public static final int top50_virtual_assistant = R.string.user_badges_top50_virtual_assistant;
    public static final int top50_web_development = R.string.user_badges_top50_web_development;

    /**
     * The private constructor keeps the class from being instantiated, since it only holds
     * constants.
     */
    private StringRes() {
    }
}
