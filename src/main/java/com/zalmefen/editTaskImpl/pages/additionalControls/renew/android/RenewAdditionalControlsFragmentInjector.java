/*
 * Puts the given controller into the renew fragment's controller field, so the page's graph can
 * provide it to an already created fragment.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.renew.android;

import com.zalmefen.editTaskImpl.pages.additionalControls.renew.presentation.RenewAdditionalControlsController;


public final class RenewAdditionalControlsFragmentInjector {
    public static void injectController(RenewAdditionalControlsFragment instance, RenewAdditionalControlsController controller) {
        instance.controller = controller;
    }
}
