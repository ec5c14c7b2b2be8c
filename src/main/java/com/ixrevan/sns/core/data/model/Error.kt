/*
 * Sealed, serializable failure kinds; most subclasses optionally carry the causing exception, and
 * Upload adds a description.
 */
package com.ixrevan.sns.core.data.model

import java.io.Serializable

sealed class Error : Serializable {

    class Network(val exception: Exception? = null) : Error()
    class Upload(
        val description: String?,
        val exception: SNSException.Api?
    ) : Error()
    class Common(val exception: Exception? = null) : Error()
    class Init(val exception: Exception? = null) : Error()
}
