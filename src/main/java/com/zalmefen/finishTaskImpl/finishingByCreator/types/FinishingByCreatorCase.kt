/*
 * Enumerates two cases, a default one and a court form request fill.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.types

enum class FinishingByCreatorCase {
    DEFAULT,
    FILL_COURT_FORM_REQUEST,
}
