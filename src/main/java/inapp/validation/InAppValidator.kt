/*
 * Declares two Boolean checks: one on the version of an InAppDto and one on an InApp2.
 */
package inapp.validation

import inapp.models.InApp2
import inapp.models.InAppModels

interface InAppValidator {

    fun validateInAppVersion(inAppDto: InAppModels.InAppDto): Boolean

    fun validateInApp(inApp: InApp2): Boolean
}
