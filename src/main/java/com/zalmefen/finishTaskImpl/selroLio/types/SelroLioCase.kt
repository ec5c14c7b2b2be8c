/*
 * Two-value enum with no fields; DEFAULT has ordinal zero.
 */
package com.zalmefen.finishTaskImpl.selroLio.types

enum class SelroLioCase {
    DEFAULT, FILL_COURT_FORM_REQUEST
}
