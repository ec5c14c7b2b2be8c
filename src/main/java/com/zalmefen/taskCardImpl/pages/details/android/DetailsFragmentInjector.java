/*
 * Fills a DetailsFragment with three dependencies as a Dagger MembersInjector: a
 * MapPinIconFactory, a FragmentProvider and a DetailsController. The constructor only keeps the
 * three providers. injectMembers asks each one in turn and passes the result to a matching static
 * setter that writes one fragment field. Those setters can also be called on their own.
 */
package com.zalmefen.taskCardImpl.pages.details.android;

import com.zalmefen.platform.map.FragmentProvider;
import com.zalmefen.taskCardImpl.pages.details.presentation.DetailsController;

import dagger.MembersInjector;
import javax.inject.Provider;

import formatting.MapPinIconFactory;

public final class DetailsFragmentInjector implements MembersInjector<DetailsFragment> {
    /**
     * The pin icon factory provider feeds the fragment's bitmapFactory field through
     * injectBitmapFactory.
     */
    private final Provider<MapPinIconFactory> bitmapFactoryProvider;
    private final Provider<FragmentProvider> mapFragmentFactoryProvider;
    private final Provider<DetailsController> controllerProvider;

    /**
     * Providers are stored as given, and none is queried here, so a null provider only fails later
     * when injectMembers calls get on it.
     */
    public DetailsFragmentInjector(Provider<MapPinIconFactory> bitmapFactoryProvider,
            Provider<FragmentProvider> mapFragmentFactoryProvider, Provider<DetailsController> controllerProvider) {
        this.bitmapFactoryProvider = bitmapFactoryProvider;
        this.mapFragmentFactoryProvider = mapFragmentFactoryProvider;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(DetailsFragment instance) {
        // Providers are called in field order: bitmap factory, then map fragment factory, then
        // controller. If the second get throws, bitmapFactory is already set while
        // mapFragmentFactory and controller keep their prior values.
        injectBitmapFactory(instance, bitmapFactoryProvider.get());
        injectMapFragmentFactory(instance, mapFragmentFactoryProvider.get());
        injectController(instance, controllerProvider.get());
    }

    public static void injectBitmapFactory(final DetailsFragment instance,
                                           final MapPinIconFactory bitmapFactory) {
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
