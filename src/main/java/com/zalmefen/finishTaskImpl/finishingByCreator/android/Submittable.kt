/*
 * A page in the finishing flow that the host fragment's shared button asks to submit.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.android

interface Submittable {
    fun submit()
}
