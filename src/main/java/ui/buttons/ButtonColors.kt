/*
 * Maps each button variant to its colors through a sealed hierarchy with two families,
 * content-styled and container-styled, each offering Primary, Secondary and Tertiary objects.
 * Callers pick an object and read containerColor() and contentColor(). Every value comes straight
 * from DesignColors, so the objects hold no changing state and need no call order.
 */
package ui.buttons

import androidx.compose.ui.graphics.Color
import app.designsystem.DesignColors

sealed class ButtonColors {
    abstract fun containerColor(): Color

    abstract fun contentColor(): Color

    /**
     * These private fields are separate from the same-named private fields in the nested objects,
     * so contentColor() and getFixedColor() read this class's color88 and color98 for every
     * variant.
     */
    sealed class ContentStyle : ButtonColors() {
        private val containerColor: Color = DesignColors.color98

        private val contentColor: Color = DesignColors.color88

        override fun contentColor(): Color = contentColor

        fun getFixedColor(): Color = containerColor

        /**
         * Each variant returns its own private contentColor here; for example, Primary gives
         * color47 here while its contentColor() still gives color88.
         */
        abstract fun disabledContentColor(): Color

        data object Primary : ContentStyle() {
            private val containerColor: Color = DesignColors.color48
            private val contentColor: Color = DesignColors.color47

            override fun containerColor(): Color = containerColor

            override fun disabledContentColor(): Color = contentColor
        }

        data object Secondary : ContentStyle() {
            private val containerColor: Color = DesignColors.color27
            private val contentColor: Color = DesignColors.color33

            override fun containerColor(): Color = containerColor

            override fun disabledContentColor(): Color = contentColor
        }

        data object Tertiary : ContentStyle() {
            private val containerColor: Color = DesignColors.color62
            private val contentColor: Color = DesignColors.color64

            override fun containerColor(): Color = containerColor

            override fun disabledContentColor(): Color = contentColor
        }
    }

    sealed class ContainerStyle : ButtonColors() {
        private val containerColor: Color = DesignColors.color98

        /**
         * Content reuses the variant's container color, so Secondary yields color27 from both
         * calls while getFixedColor() stays color98.
         */
        override fun contentColor(): Color = containerColor()

        fun getFixedColor(): Color = containerColor

        data object Primary : ContainerStyle() {
            private val containerColor: Color = DesignColors.color48

            override fun containerColor(): Color = containerColor
        }

        data object Secondary : ContainerStyle() {
            private val containerColor: Color = DesignColors.color27

            override fun containerColor(): Color = containerColor
        }

        data object Tertiary : ContainerStyle() {
            private val containerColor: Color = DesignColors.color62

            override fun containerColor(): Color = containerColor
        }
    }
}
