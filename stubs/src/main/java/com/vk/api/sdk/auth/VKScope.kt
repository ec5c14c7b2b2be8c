// Stand-in for the VK SDK's access permissions (com.vk.api.sdk.auth.VKScope; the VK SDK is not served).
package com.vk.api.sdk.auth

enum class VKScope {
    WALL,
    PHOTOS,
    OFFLINE,
}
