/*
 * Gives a LansaTorFragment its RendererFactory, MapFragmentFactory and LansaTorController through
 * three independent static setters, each writing one field directly.
 */
package com.zalmefen.torteDor.pages.map.android;

import com.zalmefen.torteDor.pages.map.presentation.LansaTorController;

import app.map.cluster.MapFragmentFactory;
import app.map.cluster.RendererFactory;

import injection.Injector;

/**
 * The Injector interface is declared, but only static methods appear here; no instance state is
 * held.
 */
public final class LansaTorFragmentInjector implements Injector<LansaTorFragment> {
    public static void injectBuilderFactory(final LansaTorFragment instance, final RendererFactory builderFactory) {
        instance.builderFactory = builderFactory;
    }

    public static void injectMapProvider(final LansaTorFragment instance, final MapFragmentFactory mapProvider) {
        instance.mapProvider = mapProvider;
    }

    public static void injectController(final LansaTorFragment instance, final LansaTorController controller) {
        instance.controller = controller;
    }
}
