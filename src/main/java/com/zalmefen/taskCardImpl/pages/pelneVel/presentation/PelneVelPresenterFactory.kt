package com.zalmefen.taskCardImpl.pages.pelneVel.presentation

import com.zalmefen.taskCardImpl.pages.pelneVel.android.PelneVelFragment

/**
 * Creates the presenter for a given PelneVelFragment.
 */
internal interface PelneVelPresenterFactory {
    fun create(fragment: PelneVelFragment): PelneVelPresenter
}
