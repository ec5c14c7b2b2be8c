/*
 * Defines two singleton view actions that request page 1 or page 2. Each object overrides equals,
 * hashCode and toString, so equality is by type, the hash is a fixed constant and the string form
 * is a fixed label.
 */
package app.pages

import app.actions.ViewAction

sealed class PageAdditionalRequest : ViewAction {
    object ShowPage1Request : PageAdditionalRequest() {
        /**
         * Any instance of the same object type compares equal; for a Kotlin object that instance
         * is the singleton itself.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowPage1Request) return false
            return true
        }

        override fun hashCode(): Int {
            return -904528825
        }

        override fun toString(): String {
            return "ShowPage1AdditionalRequest"
        }
    }
    object ShowPage2Request : PageAdditionalRequest() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowPage2Request) return false
            return true
        }

        override fun hashCode(): Int {
            return -1901601178
        }

        override fun toString(): String {
            return "ShowPage2AdditionalRequest"
        }
    }
}
