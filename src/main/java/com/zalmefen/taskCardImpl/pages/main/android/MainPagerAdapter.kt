/*
 * Supplies the pages of a ViewPager2 hosted by a parent fragment: one page when offers are hidden,
 * two otherwise. Page 0 is a details page chosen by detailsType. The exception is when the
 * recommendations experiment is on and the user is the creator: then page 0 is the creator offers
 * page whenever the request is not a task-details request. Page 1 is an offers page chosen by
 * offersType. Every page gets the same request, except the second creator page under the
 * experiment, which gets a changed copy.
 */
package com.zalmefen.taskCardImpl.pages.main.android

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.pages.details.android.DetailsFragment
import com.zalmefen.taskCardImpl.pages.pelneVel.android.PelneVelFragment
import com.zalmefen.taskCardImpl.pages.main.presentation.MainView
import com.zalmefen.taskCardImpl.pages.offers.forCreator.android.OffersForCreatorFragment
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.android.OffersForExecutorFragment

class MainPagerAdapter(
    parentFragment: Fragment,
    private val request: TaskCardRequest,
    val offersType: MainView.OffersType,
    val detailsType: MainView.DetailsType,
    private val isRecommendationsTaskPageExperimentEnabled: Boolean,
    private val isCreator: Boolean
) : FragmentStateAdapter(parentFragment) {

    /**
     * HIDDEN gives 1 and FOR_EXECUTOR or FOR_CREATOR give 2, so the pager never asks for position
     * 1 when offers are hidden.
     */
    override fun getItemCount(): Int {
        return when (offersType) {
            MainView.OffersType.HIDDEN -> {
                1
            }
            else -> {
                2
            }
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                // Example: with the experiment on, a creator and isRequestTaskDetails false, this
                // branch gives OffersForCreatorFragment. With FOR_CREATOR, both pages then show
                // creator offers, told apart only by isSecondTab.
                if (isRecommendationsTaskPageExperimentEnabled && isCreator) {
                    if (request.isRequestTaskDetails) {
                        when (detailsType) {
                            MainView.DetailsType.STANDARD -> {
                                DetailsFragment.newInstance(request)
                            }
                            MainView.DetailsType.FLEXIBLE -> {
                                PelneVelFragment.create(request)
                            }
                        }
                    } else {
                        OffersForCreatorFragment.newInstance(request)
                    }
                } else {
                    when (detailsType) {
                        MainView.DetailsType.STANDARD -> {
                            DetailsFragment.newInstance(request)
                        }
                        MainView.DetailsType.FLEXIBLE -> {
                            PelneVelFragment.create(request)
                        }
                    }
                }
            }
            1 ->
                when (offersType) {
                    MainView.OffersType.FOR_EXECUTOR -> {
                        OffersForExecutorFragment.newInstance(request)
                    }
                    MainView.OffersType.FOR_CREATOR -> {
                        if (isRecommendationsTaskPageExperimentEnabled) {
                            // A copy, so the shared request (and the first page made from it)
                            // keeps isSecondTab false.
                            val requestWithSelectedTab = request.copy(isSecondTab = true)
                            OffersForCreatorFragment.newInstance(requestWithSelectedTab)
                        } else {
                            OffersForCreatorFragment.newInstance(request)
                        }
                    }
                    // Not reached through the pager, since getItemCount returns 1 for HIDDEN; only
                    // a direct call with position 1 gets here.
                    MainView.OffersType.HIDDEN -> throw IllegalStateException()
                }
            else -> {
                // Positions above 1 are outside the range that getItemCount allows.
                throw IllegalStateException()
            }
        }
    }
}
