/*
 * A singleton activity request that carries no parameters, so every navigation to it is identical.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.features.faq.navigation

import com.zalmefen.navigation.requests.ActivityRequest

internal object FaqRequest : ActivityRequest
