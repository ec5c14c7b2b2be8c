// Stand-in for the ixrevan SNS SDK's front object (com.ixrevan.sns.core.SNSMobileSDK; missing from the vendored SDK): the
// icon handler its screens take their icons from. Nothing in the app launches the SDK, so it holds the SDK's default handler.
package com.ixrevan.sns.core

import com.ixrevan.sns.core.data.listener.SNSIconHandler

object SNSMobileSDK {
    val iconHandler: SNSIconHandler = SNSIconHandler.Default
}
