package com.fensanix.sdk.support.resources

/**
 * No text: asString gives the placeholder, isEmpty is true.
 */
internal object EmptyTextResource : TextResource()
