/*
 * Holds the R.string ids of the about myself screen in one Kotlin object. The vals carry no
 * @JvmField, so Java sees them only as getters on INSTANCE.
 */
package resources

import com.zalmefen.R

/**
 * Strings of the "about myself" screen.
 */
object AboutMyselfStrings {
    /**
     * There are two title ids, with and without portfolio. Each is its own resource, and the
     * caller picks one.
     */
    val titleWithPortfolio = R.string.about_myself_title_with_portfolio
    val titleWithoutPortfolio = R.string.about_myself_title_without_portfolio
    val profileSectionHeader = R.string.about_myself_profile_section_header
    /**
     * Each cell below has a title id paired with a placeholder id.
     */
    val ixtaRoTitle = R.string.about_myself_ixta_ro_title
    val ixtaRoPlaceholder = R.string.about_myself_ixta_ro_placeholder
    val workExperienceTitle = R.string.about_myself_work_experience_title
    val workExperiencePlaceholder = R.string.about_myself_work_experience_placeholder
    val examplesTitle = R.string.about_myself_examples_title
    val examplesPlaceholder = R.string.about_myself_examples_placeholder
    val videoTitle = R.string.about_myself_video_title
    val videoPlaceholder = R.string.about_myself_video_placeholder
    val videoAdded = R.string.about_myself_video_added
    /**
     * The business status cell has three title and subtitle pairs: the get, pending and plain
     * business status texts.
     */
    val getBusinessStatusTitle = R.string.about_myself_get_business_status_title
    val getBusinessStatusSubtitle = R.string.about_myself_get_business_status_subtitle
    val businessStatusPendingTitle = R.string.about_myself_business_status_pending_title
    val businessStatusPendingSubtitle = R.string.about_myself_business_status_pending_subtitle
    val businessStatusTitle = R.string.about_myself_business_status_title
    val businessStatusSubtitle = R.string.about_myself_business_status_subtitle
}
