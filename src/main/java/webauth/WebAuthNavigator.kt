/*
 * Navigation contract for web auth: open the additional info or disabled account screens from
 * their requests, or show sign-up success.
 */
package webauth

import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.navigation.WebAuthAdditionalInfoRequest
import com.zalmefen.authImpl.webSmsAuth.pages.disabledAccount.navigation.WebAuthDisabledAccountRequest

interface WebAuthNavigator {

    fun openAdditionalInfo(request: WebAuthAdditionalInfoRequest)

    fun openDisabledAccount(request: WebAuthDisabledAccountRequest)

    fun showSuccessSignUpScreen()

}
