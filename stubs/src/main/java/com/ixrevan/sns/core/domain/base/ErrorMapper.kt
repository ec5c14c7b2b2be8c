// Stand-in for the ixrevan SNS SDK's error mapper (com.ixrevan.sns.core.domain.base.ErrorMapper; missing from the vendored
// SDK): turns what a use case threw into the SDK's SNSException (an I/O failure is a network one).
package com.ixrevan.sns.core.domain.base

import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.source.common.CommonRepository
import java.io.IOException

object ErrorMapper {
    suspend fun map(commonRepository: CommonRepository, exception: Exception): Exception = when (exception) {
        is SNSException -> exception
        is IOException -> SNSException.Network(exception)
        else -> SNSException.Unknown(exception)
    }
}
