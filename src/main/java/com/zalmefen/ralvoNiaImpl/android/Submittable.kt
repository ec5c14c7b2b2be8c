/*
 * Implemented by pages that handle the host fragment's submit click.
 */
package com.zalmefen.ralvoNiaImpl.android

interface Submittable {
    fun submit()
}
