/*
 * Describes a social login option: its enabling feature flag, its network and its analytics auth
 * method.
 */
package com.zalmefen.platform.auth

import com.zalmefen.analytics.AuthMethod
import com.zalmefen.featuring.FeatureType
import com.zalmefen.types.SocialNetwork

interface SocialAuthProvider {
    val featureType: FeatureType
    val socialNetwork: SocialNetwork
    val authMethod: AuthMethod
}
