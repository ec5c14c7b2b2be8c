/*
 * Fills a SyleBexFragment's controller field as a Dagger MembersInjector. The provider is stored,
 * then queried in injectMembers, and the static injectController performs the actual direct field
 * write.
 */
package com.zalmefen.taskCardImpl.pages.offers.syleBex.android;

import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SyleBexFragmentInjector implements MembersInjector<SyleBexFragment> {
    private final Provider<SyleBexController> controllerProvider;

    public SyleBexFragmentInjector(Provider<SyleBexController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(SyleBexFragment instance) {
        // A get call that throws leaves the fragment's controller field untouched.
        injectController(instance, controllerProvider.get());
    }

    public static void injectController(final SyleBexFragment instance,
                                        final SyleBexController controller) {
        instance.controller = controller;
    }
}
