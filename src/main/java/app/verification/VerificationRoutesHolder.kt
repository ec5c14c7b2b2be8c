/*
 * Mutable holder for VerificationRoutes, null until some caller assigns them.
 */
package app.verification

import com.zalmefen.verificationImpl.navigation.VerificationRoutes

class VerificationRoutesHolder
{
    var routes: VerificationRoutes? = null
}
