package com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.android

import com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.presentation.DalbeDexSuccessBalanceReplenishmentController

/**
 * The generated members injector of DalbeDexSuccessBalanceReplenishmentFragment (DaggerDalbeDexComponent): sets the fragment's
 * injected controller.
 */
internal object DalbeDexSuccessBalanceReplenishmentFragment_MembersInjector {

    @JvmStatic
    fun injectController(instance: DalbeDexSuccessBalanceReplenishmentFragment, controller: DalbeDexSuccessBalanceReplenishmentController) {
        instance.controller = controller
    }
}
