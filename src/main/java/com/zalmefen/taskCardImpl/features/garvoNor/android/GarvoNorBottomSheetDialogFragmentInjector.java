package com.zalmefen.taskCardImpl.features.garvoNor.android;

import app.garvonor.GarvoNorController;


public final class GarvoNorBottomSheetDialogFragmentInjector {
    public static void injectPresenter(final GarvoNorBottomSheetDialogFragment instance,
            final GarvoNorController presenter) {
        // The GarvoNorController is held in the field named presenter, unchecked for null.
        instance.presenter = presenter;
    }
}
