package com.zalmefen.ixsaRaImpl.pages.wizardStep.views

import app.wizard.options.ErrorTextProvider
import app.wizard.options.OptionContainerLayout

/**
 * The root step page's names for classes the wizard's field views already have: a view that
 * shows an error text (null: none), and the divider row between controls.
 */
typealias ErrorTextHolder = ErrorTextProvider
typealias ErrorHolder = ErrorTextProvider
typealias SeparatorView = OptionContainerLayout
