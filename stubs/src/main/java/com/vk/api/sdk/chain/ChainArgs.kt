// Stand-in for the VK SDK's call chain arguments (com.vk.api.sdk.chain.ChainArgs); the callers only pass it on.
package com.vk.api.sdk.chain

/** What one run of a call chain carries along. */
class ChainArgs
