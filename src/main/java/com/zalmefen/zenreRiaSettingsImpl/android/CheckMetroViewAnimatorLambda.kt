package com.zalmefen.zenreRiaSettingsImpl.android

// Applies each animated color value as the view's background.
private class CheckMetroViewAnimatorLambda: (Int) -> Unit {

    /**
     * Must be assigned before the first color value arrives.
     */
    lateinit var view: CheckMetroView

    override fun invoke(color: Int) {
        view.setBackgroundColor(color)
    }
}
