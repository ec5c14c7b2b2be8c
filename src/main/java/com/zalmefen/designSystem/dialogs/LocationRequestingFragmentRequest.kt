/*
 * A FragmentRequest singleton with no parameters, so every caller shares one instance.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.requests.FragmentRequest

object LocationRequestingFragmentRequest : FragmentRequest
