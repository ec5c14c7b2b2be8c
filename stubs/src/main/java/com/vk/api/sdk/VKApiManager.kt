// Stand-in for the VK SDK's API call manager (com.vk.api.sdk.VKApiManager); the callers only hand it on.
package com.vk.api.sdk

import android.content.Context

/** Runs VK API calls for an app context. */
class VKApiManager(val context: Context)
