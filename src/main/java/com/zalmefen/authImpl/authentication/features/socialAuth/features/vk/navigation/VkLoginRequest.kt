/*
 * Stateless singleton request that asks the navigation layer to open the VK login activity.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.navigation

import com.zalmefen.navigation.requests.ActivityRequest

object VkLoginRequest : ActivityRequest
