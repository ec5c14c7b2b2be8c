package com.zalmefen.taskCardImpl.pages.pelneVel.android;

import com.zalmefen.platform.map.FragmentProvider;
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelController;

import ds0.a_2;

import formatting.MapPinIconFactory;

/**
 * Each setter writes one field and nothing else; order among the three does not matter, and nulls
 * are stored.
 */
public final class PelneVelFragmentInjector implements a_2<PelneVelFragment> {
    public static void injectMarkerRenderer(final PelneVelFragment instance, final MapPinIconFactory markerRenderer) {
        // The MapPinIconFactory is kept in the field named markerRenderer.
        instance.markerRenderer = markerRenderer;
    }

    public static void injectMapFactory(final PelneVelFragment instance, final FragmentProvider mapFactory) {
        instance.mapFactory = mapFactory;
    }

    public static void injectController(final PelneVelFragment instance, final PelneVelController controller) {
        instance.controller = controller;
    }
}
