package com.zalmefen.taskCardImpl.pages.pelneVel.presentation

import com.zalmefen.taskCardImpl.pages.pelneVel.android.PelneVelFragment

/**
 * Creates the presenter for a given PelneVelFragment.
 */
interface PelneVelPresenterFactory {
    fun create(fragment: PelneVelFragment): PelneVelPresenter
}
