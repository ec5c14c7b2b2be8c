/*
 * Holds the R.drawable ids of the about myself cells' icons. These are plain vals, so Java reaches
 * them through getters on AboutMyselfIcons.INSTANCE, not through static fields.
 */
package resources

import com.zalmefen.R

/**
 * Icons of the "about myself" screen's cells.
 */
object AboutMyselfIcons {
    val ixtaRo = R.drawable.ic_about_myself_ixta_ro
    val workExperience = R.drawable.ic_about_myself_work_experience
    val examples = R.drawable.ic_about_myself_examples
    val video = R.drawable.ic_about_myself_video
    val businessStatus = R.drawable.ic_about_myself_business_status
}
