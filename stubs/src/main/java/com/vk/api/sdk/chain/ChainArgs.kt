// Stand-in for the VK SDK's call chain arguments (com.vk.api.sdk.chain.ChainArgs).
package com.vk.api.sdk.chain

/** What one run of a call chain carries along (the captcha answer, once the user has given one). */
class ChainArgs {
    var captchaSid: String? = null
    var captchaKey: String? = null
}
