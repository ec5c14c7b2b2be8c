/*
 * Supplies a PelneVelFragment with a MapPinIconFactory, a FragmentProvider and a
 * PelneVelController as a Dagger MembersInjector. The constructor stores three providers.
 * injectMembers queries each in order and sends the result to its static setter. Every setter
 * writes one fragment field directly, and callers can also use them alone.
 */
package com.zalmefen.taskCardImpl.pages.pelneVel.android;

import com.zalmefen.platform.map.FragmentProvider;
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelController;

import dagger.MembersInjector;
import javax.inject.Provider;

import formatting.MapPinIconFactory;

public final class PelneVelFragmentInjector implements MembersInjector<PelneVelFragment> {
    /**
     * The MapPinIconFactory provider fills the fragment field named markerRenderer.
     */
    private final Provider<MapPinIconFactory> markerRendererProvider;
    private final Provider<FragmentProvider> mapFactoryProvider;
    private final Provider<PelneVelController> controllerProvider;

    public PelneVelFragmentInjector(Provider<MapPinIconFactory> markerRendererProvider,
            Provider<FragmentProvider> mapFactoryProvider, Provider<PelneVelController> controllerProvider) {
        this.markerRendererProvider = markerRendererProvider;
        this.mapFactoryProvider = mapFactoryProvider;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(PelneVelFragment instance) {
        // The order is marker renderer, then map factory, then controller. So if the map factory
        // provider throws, markerRenderer holds its new value while mapFactory and controller
        // remain as before.
        injectMarkerRenderer(instance, markerRendererProvider.get());
        injectMapFactory(instance, mapFactoryProvider.get());
        injectController(instance, controllerProvider.get());
    }

    public static void injectMarkerRenderer(final PelneVelFragment instance, final MapPinIconFactory markerRenderer) {
        instance.markerRenderer = markerRenderer;
    }

    public static void injectMapFactory(final PelneVelFragment instance, final FragmentProvider mapFactory) {
        instance.mapFactory = mapFactory;
    }

    public static void injectController(final PelneVelFragment instance, final PelneVelController controller) {
        instance.controller = controller;
    }
}
