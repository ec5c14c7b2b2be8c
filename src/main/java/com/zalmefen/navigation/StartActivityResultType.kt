/*
 * Two-value outcome flag with SUCCESS at ordinal 0, FAIL 1.
 */
package com.zalmefen.navigation

enum class StartActivityResultType {

    SUCCESS,
    FAIL,

}
