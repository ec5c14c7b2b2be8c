/*
 * Per-feature setting: leave NOT_REWRITED, or force it on or off.
 */
package com.zalmefen.testtools.testsettings.domain

enum class FeatureTestOption {
    NOT_REWRITED,
    FORCE_ENABLE,
    FORCE_DISABLE
}
