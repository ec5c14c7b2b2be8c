package com.zalmefen.designSystem.dialogsImpl;

import com.sebbia.youdo.R;

/**
 * The dialogs' message texts, as string resources (written from the Compose wizard step, its one caller).
 */
public final class DialogKey {
    public static final int locationDisabledMessage = R.string.wizard_ixsara_location_disabled_message;

    private DialogKey() {
    }
}
