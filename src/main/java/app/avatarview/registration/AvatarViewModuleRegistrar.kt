/*
 * Hands one new AvatarViewIntentFactory to the supplied ApplicationRegistrar each time register is
 * called.
 */
package app.avatarview.registration

import com.zalmefen.avatarViewImpl.AvatarViewIntentFactory
import registration.ApplicationRegistrar

internal object AvatarViewModuleRegistrar {

    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.register(AvatarViewIntentFactory())
    }

}
