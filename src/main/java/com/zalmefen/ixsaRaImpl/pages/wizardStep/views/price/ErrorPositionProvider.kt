package com.zalmefen.ixsaRaImpl.pages.wizardStep.views.price

/**
 * A step view that tells where the bottom of its error area lies on the screen, so the step page
 * can scroll the error into view.
 */
interface ErrorPositionProvider {
    val errorYBottomCoordinate: Int
}
