/*
 * Wraps a VKApiManager that is passed in at construction and kept private.
 */
package vk.api

import com.vk.api.sdk.VKApiManager

class VkApiClient(private val apiManager: VKApiManager) {

}
