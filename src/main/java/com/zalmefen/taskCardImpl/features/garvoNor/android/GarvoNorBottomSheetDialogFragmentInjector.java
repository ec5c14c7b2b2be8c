package com.zalmefen.taskCardImpl.features.garvoNor.android;

import app.garvonor.GarvoNorController;

import ds0.a_2;

public final class GarvoNorBottomSheetDialogFragmentInjector implements a_2<GarvoNorBottomSheetDialogFragment> {
    public static void injectPresenter(final GarvoNorBottomSheetDialogFragment instance,
            final GarvoNorController presenter) {
        // The GarvoNorController is held in the field named presenter, unchecked for null.
        instance.presenter = presenter;
    }
}
