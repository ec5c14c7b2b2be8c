/*
 * Assigns a ScoringAcceptedForCreatorController to the fragment's controller field through a
 * static method; the field must be accessible from this package, and no instance of this class can
 * be made.
 */
package com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.android;

import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.presentation.ScoringAcceptedForCreatorController;

public final class ScoringAcceptedForCreatorFragmentInjector {
    private ScoringAcceptedForCreatorFragmentInjector() {
    }

    /** Writes the fragment's controller field as given. */
    public static void injectController(ScoringAcceptedForCreatorFragment instance, ScoringAcceptedForCreatorController controller) {
        instance.controller = controller;
    }
}
