/*
 * Assigns a ScoringAcceptedForExecutorController to the matching fragment's controller field with
 * no checks, so a null argument is stored as is; the field must be accessible from this package.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.android;

import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.presentation.ScoringAcceptedForExecutorController;

public final class ScoringAcceptedForExecutorFragmentInjector {
    private ScoringAcceptedForExecutorFragmentInjector() {
    }

    /** Writes the fragment's controller field as given. */
    public static void injectController(ScoringAcceptedForExecutorFragment instance, ScoringAcceptedForExecutorController controller) {
        instance.controller = controller;
    }
}
