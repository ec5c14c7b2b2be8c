/*
 * Single-instance navigation request for the profile fragment, holding no data.
 */
package com.zalmefen.myProfile

import com.zalmefen.navigation.requests.FragmentRequest

object MyProfileFragmentRequest : FragmentRequest
