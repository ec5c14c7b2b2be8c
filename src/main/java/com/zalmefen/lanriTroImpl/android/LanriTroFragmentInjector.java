/*
 * Dagger members injector that fills a LanriTroFragment's controller field. injectMembers resolves
 * the provider captured by the constructor, while the static injectController supports direct
 * assignment without one.
 */
package com.zalmefen.lanriTroImpl.android;

import com.zalmefen.lanriTroImpl.presentation.LanriTroController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LanriTroFragmentInjector implements MembersInjector<LanriTroFragment> {
    private final Provider<LanriTroController> controllerProvider;

    public LanriTroFragmentInjector(Provider<LanriTroController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    /**
     * The provider is asked for a controller on every call, so injecting two fragments makes two
     * provider requests.
     */
    @Override
    public void injectMembers(LanriTroFragment instance) {
        injectController(instance, controllerProvider.get());
    }

    public static void injectController(LanriTroFragment instance, LanriTroController controller) {
        instance.controller = controller;
    }
}
