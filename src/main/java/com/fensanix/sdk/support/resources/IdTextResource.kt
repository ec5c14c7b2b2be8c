/*
 * Wraps a string resource ID, which TextResource.asString resolves through Resources.getString.
 */
package com.fensanix.sdk.support.resources

@Suppress("ConstructorParameterNaming")
internal data class IdTextResource(val id: Int) : TextResource()
