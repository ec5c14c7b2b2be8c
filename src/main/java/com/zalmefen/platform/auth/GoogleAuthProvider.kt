/*
 * Fixes Google sign-in's feature flag, social network and analytics auth method as constant values
 * of SocialAuthProvider.
 */
package com.zalmefen.platform.auth

import com.zalmefen.analytics.AuthMethod
import com.zalmefen.featuring.FeatureType
import com.zalmefen.types.SocialNetwork

class GoogleAuthProvider : SocialAuthProvider {
    override val featureType: FeatureType = FeatureType.SOCIAL_GOOGLE_ENABLED
    override val socialNetwork: SocialNetwork = SocialNetwork.GOOGLE
    override val authMethod: AuthMethod = AuthMethod.GOOGLE
}
