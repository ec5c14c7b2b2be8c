package com.zalmefen.taskCardImpl.pages.details.android;

import com.zalmefen.platform.map.FragmentProvider;
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsController;

import ds0.a_2;

import formatting.MapPinIconFactory;

/**
 * Setters write independent fields, so they may run in any order; none validates its argument.
 */
public final class DetailsFragmentInjector implements a_2<DetailsFragment> {
    public static void injectBitmapFactory(final DetailsFragment instance,
                                           final MapPinIconFactory bitmapFactory) {
        // A MapPinIconFactory is kept in the field named bitmapFactory.
        instance.bitmapFactory = bitmapFactory;
    }

    public static void injectMapFragmentFactory(final DetailsFragment instance,
                                                final FragmentProvider mapFragmentFactory) {
        instance.mapFragmentFactory = mapFragmentFactory;
    }

    public static void injectController(final DetailsFragment instance,
                                        final DetailsController controller) {
        instance.controller = controller;
    }
}
