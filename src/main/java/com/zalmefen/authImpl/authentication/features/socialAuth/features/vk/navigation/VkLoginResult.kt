/*
 * Result returned from that activity, carrying one token string; as a data class it compares by
 * value.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.navigation

import com.zalmefen.navigation.results.ActivityResult

data class VkLoginResult(val token: String) : ActivityResult
