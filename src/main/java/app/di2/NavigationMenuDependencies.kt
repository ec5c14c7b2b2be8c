package app.di2

import com.zalmefen.takeMaxFromTrial.TrialStatisticsCache
import routing.FragmentRouter

/**
 * What the navigation menu takes from the root graph beyond the other groups: the root fragment
 * factory that gives the fragment of each tab's request, and the trial statistics its drawer
 * shows (FcmDependencies holds the same cache for the push handling).
 */
interface NavigationMenuDependencies {
    val rootFragmentFactory: FragmentRouter
    val takeMaxFromTrial: TrialStatisticsCache
}
