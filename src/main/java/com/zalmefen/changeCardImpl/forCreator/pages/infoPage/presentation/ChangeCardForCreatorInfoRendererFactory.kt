/*
 * Builds the info-page renderer for a given fragment, keeping the reducer and lifecycle wiring out
 * of the fragment.
 */
package com.zalmefen.changeCardImpl.forCreator.pages.infoPage.presentation

import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.android.ChangeCardForCreatorInfoFragment

interface ChangeCardForCreatorInfoRendererFactory {

    fun createRenderer(fragment: ChangeCardForCreatorInfoFragment): ChangeCardForCreatorInfoRenderer
}
