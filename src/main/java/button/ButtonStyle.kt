package button

import com.zalmefen.designSystem.compose.components.buttons.ButtonStyles

/**
 * The action button's styles as the wizard's frame names them (written from that caller); each
 * draws as one of the design system's SingleButton styles.
 */
sealed class ButtonStyle(val singleButtonStyle: ButtonStyles) {
    sealed class Primary(singleButtonStyle: ButtonStyles) : ButtonStyle(singleButtonStyle) {
        data object Default : Primary(ButtonStyles.Solid.Primary)
    }
}
