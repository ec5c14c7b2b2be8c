/*
 * Defines a parameterless navigation request that asks to open support chat.
 */
package com.zalmefen.supportChat

import com.zalmefen.navigation.requests.ActivityRequest

object SupportChatRequest : ActivityRequest
