/*
 * Holds composable content lambdas that each draw one fixed Text label, typed as RowScope content
 * so they can fill a row-scoped slot such as a button's content. None of them uses its RowScope
 * argument. Because they are vals in an object, each lambda is built once and the same instance is
 * handed out on every read, rather than a new lambda per call site.
 */
package preview.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Labels of the buttons that lead to the design system sections.
object DesignSystemScreenLambdas {
    val buttons: @Composable (RowScope) -> Unit = {
        Text("Перейти к кнопкам")
    }

    val system: @Composable (RowScope) -> Unit = {
        Text("Перейти к системным")
    }

    val palette: @Composable (RowScope) -> Unit = {
        Text("Перейти к палитре")
    }

    val legacyDesign: @Composable (RowScope) -> Unit = {
        Text("Перейти к легаси дизайну")
    }

    val navbars: @Composable (RowScope) -> Unit = {
        Text("Перейти к навбарам")
    }

    val separators: @Composable (RowScope) -> Unit = {
        Text("Перейти к сепараторам")
    }

    val textAreas: @Composable (RowScope) -> Unit = {
        Text("Перейти к текстовым областям")
    }

    val inputCells: @Composable (RowScope) -> Unit = {
        Text("Перейти к ячейкам контролов")
    }

    val inputFields: @Composable (RowScope) -> Unit = {
        Text("Перейти к полям ввода")
    }

    /**
     * Label carries a trailing digit, pairing it with the architecture2 entry below.
     */
    val architecture: @Composable (RowScope) -> Unit = {
        Text("Перейти к архитектуре1")
    }

    val typography: @Composable (RowScope) -> Unit = {
        Text("Перейти к типографике")
    }

    val selectors: @Composable (RowScope) -> Unit = {
        Text("Перейти к селекторам")
    }

    val errors: @Composable (RowScope) -> Unit = {
        Text("Перейти к ошибкам")
    }

    /**
     * Second architecture entry; its label also marks it as stable.
     */
    val architecture2: @Composable (RowScope) -> Unit = {
        Text("Перейти к архитектуре2 (stable)")
    }
}
