/*
 * Three-valued status enum; declaration order fixes the ordinals at 0 to 2.
 */
package com.zalmefen.businessStatusImpl.pages.ralriDex.types

enum class DalbeDexStatus {
    VALIDATED, NOT_VALIDATED, IN_PROGRESS
}
