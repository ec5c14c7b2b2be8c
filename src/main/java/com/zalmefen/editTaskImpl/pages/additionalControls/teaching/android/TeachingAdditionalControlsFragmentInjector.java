/*
 * Fills the teaching fragment's lateinit controller, which its listeners read; until this runs,
 * reading that field throws.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.teaching.android;

import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.presentation.TeachingAdditionalControlsController;


public final class TeachingAdditionalControlsFragmentInjector {
    public static void injectController(TeachingAdditionalControlsFragment instance, TeachingAdditionalControlsController controller) {
        instance.controller = controller;
    }
}
