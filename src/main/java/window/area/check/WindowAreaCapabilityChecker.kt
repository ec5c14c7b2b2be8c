/*
 * Answers three capability questions, each the same way: an apiLevel of 2 or below returns false
 * at once. Otherwise the method returns the result of b_2.a.f applied to the given class and a
 * matching requirements class from the androidx reflection guard package. Only the requirements
 * class differs between presentation, status and component.
 */
package window.area.check

import androidx.window.area.reflectionguard.ExtensionWindowAreaStatusRequirements
import androidx.window.area.reflectionguard.WindowAreaComponentApi3Requirements
import androidx.window.area.reflectionguard.ExtensionWindowAreaPresentationRequirements
import s8.b_2

internal object WindowAreaCapabilityChecker {

    fun supportsPresentation(extensionWindowAreaPresentation: Class<*>, apiLevel: Int): Boolean {
        // The level check runs first, so for apiLevel 2 or below the class argument is never
        // passed on. For example, 2 gives false and 3 delegates.
        return if (apiLevel <= 2) {
            false
        } else {
            b_2.a.f(
                extensionWindowAreaPresentation,
                ExtensionWindowAreaPresentationRequirements::class.java
            )
        }
    }

    fun supportsStatus(extensionWindowAreaStatus: Class<*>, apiLevel: Int): Boolean {
        return if (apiLevel <= 2) {
            false
        } else {
            b_2.a.f(
                extensionWindowAreaStatus,
                ExtensionWindowAreaStatusRequirements::class.java
            )
        }
    }

    /**
     * Checks the component class against the API 3 requirements class, with the same level cutoff
     * as the other two.
     */
    fun supportsComponent(windowAreaComponent: Class<*>, apiLevel: Int): Boolean {
        return if (apiLevel <= 2) {
            false
        } else {
            b_2.a.f(
                windowAreaComponent,
                WindowAreaComponentApi3Requirements::class.java
            )
        }
    }
}
