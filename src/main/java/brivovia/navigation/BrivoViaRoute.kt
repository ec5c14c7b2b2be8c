package brivovia.navigation

sealed class BrivoViaRoute(val routeName: String) {
    object BrivoViaObject : BrivoViaRoute("brivoViaRoute") {
        /**
         * Any BrivoViaObject equals this one; the fixed hashCode keeps that consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is BrivoViaObject
        }

        override fun hashCode(): Int = 2064549330

        override fun toString(): String = "BrivoViaRoute"
    }
}
