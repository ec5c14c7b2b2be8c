/*
 * Exposes the ThreeDs controller together with its presenter module.
 */
package app.threeds

import com.zalmefen.tariffsImpl.pages.threeDS.presentation.ThreeDsController

internal interface ThreeDsComponent {

    val presenterModule: ThreeDsPresenterModule
    val controller: ThreeDsController
}
