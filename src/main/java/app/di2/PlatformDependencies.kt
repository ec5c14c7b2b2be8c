/*
 * Collects the platform services that the root graph hands out: map fragments, map display and
 * location updates; the platform pay button, launcher and payment; platform and social sign-in;
 * push config and push token sending and getting; tracking restriction, token storage and in-app
 * review. Each member is read by its property name, but its type is what tells what it holds.
 */
package app.di2

import app.auth.token.TokenStorage
import app.inappreview.impl.InAppReviewManager
import app.advertising.TrackingRestrictionProvider
import app.map.cluster.MapFragmentFactory
import app.map.cluster.RendererFactory
import com.zalmefen.platform.auth.AuthWithPlatform
import com.zalmefen.platform.auth.PlatformButton
import com.zalmefen.platform.auth.SocialAuthProvider
import com.zalmefen.platform.map.FragmentProvider
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.platform.pushes.GetPushToken
import com.zalmefen.platform.pushes.PushConfig
import com.zalmefen.platform.pushes.SendPushToken
import com.zalmefen.platform.recharge.GetPayWithPlatformButton
import com.zalmefen.platform.recharge.PayWithPlatform
import com.zalmefen.platform.recharge.PlatformPayLauncher
import location.LocationUpdaterFactory

interface PlatformDependencies {
    /**
     * The map group is the fragment provider, the display manager and the location updater
     * factory. RendererFactory and MapFragmentFactory further down also belong to it.
     */
    val mapSettings: FragmentProvider
    val mapProvider: PlatformMapDisplayManager
    val platformMapper: LocationUpdaterFactory
    val platformButton: GetPayWithPlatformButton
    val platformSettings: TokenStorage

    /**
     * The three sign-in objects are platform sign-in, the social provider and the platform button.
     */
    val authWithPlatform: AuthWithPlatform
    val authSession: SocialAuthProvider
    val authPlatformState: PlatformButton

    val rechargeRepository: RendererFactory

    val platformRechargeStore: MapFragmentFactory

    val platformCallbacks: TrackingRestrictionProvider
    /**
     * The pay launcher and the PayWithPlatform object belong with the pay button above.
     */
    val rechargeStateStore: PlatformPayLauncher

    val rechargeHandler: PayWithPlatform

    /**
     * The push token pieces are the config, sending the token and getting the token.
     */
    val pushesRegistry: PushConfig
    val pushesHandler: SendPushToken

    val pushesStore: GetPushToken
    val platformCache: InAppReviewManager

}
