/*
 * Holds literal text, which TextResource.asString returns as is, without using Resources.
 */
package com.fensanix.sdk.support.resources

internal data class StringTextResource(val text: String) : TextResource()
