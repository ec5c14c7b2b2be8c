/*
 * Two singleton cases naming a numeric input kind: integer or double.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views

sealed interface InputType {
    data object IntType : InputType
    data object DoubleType : InputType
}
