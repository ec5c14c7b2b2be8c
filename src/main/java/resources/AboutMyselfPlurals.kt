package resources

import com.zalmefen.R

/**
 * Plurals of the "about myself" screen.
 */
object AboutMyselfPlurals {
    val workExperienceYears = R.plurals.about_myself_work_experience_years
    val examplesCount = R.plurals.about_myself_examples_count
}
