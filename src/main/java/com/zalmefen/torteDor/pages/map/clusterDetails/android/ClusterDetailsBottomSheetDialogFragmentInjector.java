/*
 * Writes the ClusterDetailsController into the bottom sheet fragment's controller field. The
 * value, null included, is stored as given and replaces any earlier one.
 */
package com.zalmefen.torteDor.pages.map.clusterDetails.android;

import com.zalmefen.torteDor.pages.map.clusterDetails.presentation.ClusterDetailsController;

import injection.Injector;

public final class ClusterDetailsBottomSheetDialogFragmentInjector implements Injector<ClusterDetailsBottomSheetDialogFragment> {
    public static void injectController(final ClusterDetailsBottomSheetDialogFragment instance, final ClusterDetailsController controller) {
        instance.controller = controller;
    }
}
