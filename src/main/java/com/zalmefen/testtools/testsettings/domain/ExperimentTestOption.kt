/*
 * Value for one experiment key: an isRewrited flag and a group name.
 */
package com.zalmefen.testtools.testsettings.domain

data class ExperimentTestOption(
    val isRewrited: Boolean,
    val group: String
)
