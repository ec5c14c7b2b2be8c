/*
 * Creates the state binder for a given GalveTor fragment.
 */
package mailru.auth

import com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.android.GalveTorFragment

interface GalveTorBinderFactory {
    fun create(fragment: GalveTorFragment): GalveTorStateBinder
}
