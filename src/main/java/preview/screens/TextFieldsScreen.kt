/*
 * Renders a preview screen that shows the design-system text inputs in their variants: single-line
 * fields, text areas and password fields. TextFieldsScreen places a navbar above a scrollable
 * column, and that column calls the three private section composables in a fixed order with
 * dividers between them. Each section emits its children straight into the caller's Column and has
 * no container of its own, so each must be called from inside a Column. The screen keeps no input
 * state, and every onValueChange lambda drops the value it receives.
 */
package preview.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.y_2
import androidx.compose.ui.unit.dp

import designsystem.AppTypography
import app.designsystem.DesignColors

import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.compose.components.textfields.PasswordField
import com.zalmefen.designSystem.compose.components.textfields.TextArea
import com.zalmefen.designSystem.compose.components.textfields.TextField

import resources.R

import preferences.UserPreference

import components.DividerComposable
import components.SpacerComposable
import components.ThemeDimens

import navigation.Navigator

/**
 * The navigator is used only for the back action. No other screen state comes in from outside.
 */
@Composable
fun TextFieldsScreen(navigator: Navigator) {
    // The outer Column is not scrollable, so the Navbar stays pinned while the inner Column
    // scrolls beneath it.
    Column(
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(DesignColors.color88)
    ) {
        // The back handler passes straight through to navigator.navigateBack(). The bar colour is
        // read from UserPreference.Color each time this recomposes.
        Navbar(
            title = "Поля ввода",
            backgroundColor = UserPreference.Color,
            onBackClicked = { navigator.navigateBack() }
        )

        // rememberScrollState keeps the scroll offset across recompositions. Inside verticalScroll
        // the column is measured with unbounded height, so a child that tries to fill the maximum
        // height or take a weight would break layout here.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Dividers wrap every section, including one before the first section and one after
            // the last. The sections run as text fields, text areas, then password fields, which
            // is not the order the private functions are declared in.
            DividerComposable()

            TextFields()

            DividerComposable()

            TextAreas()

            DividerComposable()

            PasswordFields()

            DividerComposable()
        }
    }
}

/**
 * Emits a heading, a spacer and nine TextField variants. The variants build up step by step: icons
 * at the start, at the end or both, then the same combinations with supportText, and finally
 * everything plus isShowIconClear.
 */
@Composable
private fun TextFields() {
    // ---- TextField ----
    Text(
        text = "Text Field",
        modifier = Modifier.padding(16.dp),
        style = AppTypography.t20,
    )

    // The spacer separates the padded heading from the first field.
    SpacerComposable(dimens = ThemeDimens.Default)

    // 1) Стандартное
    TextField(
        title = "Заголовок поля",
        hint = "Иногда бывает подсказка",
        onValueChange = {},
    )

    // Each pair of variants is separated by a 4 dp divider in color103. A new variant needs its
    // own divider placed before it to keep this rhythm.
    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.color103
    )

    // 2) + hintStart
    TextField(
        title = "Заголовок поля",
        hint = "Иногда бывает подсказка",
        hintStart = R.drawable.icon_camera_24,
        onValueChange = {},
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.color103
    )

    // 3) + hintEnd
    TextField(
        title = "Заголовок поля",
        hint = "Иногда бывает подсказка",
        hintEnd = R.drawable.icon_camera_24,
        onValueChange = {},
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.color103
    )

    // 4) + hintStart + hintEnd
    TextField(
        title = "Заголовок поля",
        hint = "Иногда бывает подсказка",
        hintStart = R.drawable.icon_camera_24,
        hintEnd = R.drawable.icon_camera_24,
        onValueChange = {},
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.color103
    )

    // 5) + supportText
    TextField(
        title = "Заголовок поля",
        hint = "Иногда бывает подсказка",
        supportText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
        onValueChange = {},
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.color103
    )

    // 6) + hintStart + supportText
    TextField(
        title = "Заголовок поля",
        hint = "Иногда бывает подсказка",
        hintStart = R.drawable.icon_camera_24,
        supportText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
        onValueChange = {},
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.color103
    )

    // 7) + hintEnd + supportText
    TextField(
        title = "Заголовок поля",
        hint = "Иногда бывает подсказка",
        hintEnd = R.drawable.icon_camera_24,
        supportText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
        onValueChange = {},
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.color103
    )

    // 8) + hintStart + hintEnd + supportText
    TextField(
        title = "Заголовок поля",
        hint = "Иногда бывает подсказка",
        hintStart = R.drawable.icon_camera_24,
        hintEnd = R.drawable.icon_camera_24,
        supportText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
        onValueChange = {},
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.color103
    )

    // 9) + hintStart + hintEnd + iconClear + supportText
    TextField(
        title = "Заголовок поля",
        hint = "Иногда бывает подсказка",
        hintStart = R.drawable.icon_camera_24,
        hintEnd = R.drawable.icon_camera_24,
        supportText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
        isShowIconClear = true,
        onValueChange = {},
    )
}

/**
 * Emits three PasswordField variants: plain, with supportText, and with supportText plus
 * isCanPasswordHidden. The first and third pass y_2.b.f() as type, while the second passes
 * y_2.b.e().
 */
@Composable
private fun PasswordFields() {
    // ---- Password Field ----
    Text(
        text = "Password Field",
        modifier = Modifier.padding(16.dp),
        style = AppTypography.t20,
    )

    // Uses the same heading-to-content spacing as the other two sections.
    SpacerComposable(dimens = ThemeDimens.Default)

    // 1) Стандартное
    PasswordField(
        title = "Заголовок поля",
        hint = "Подсказка, но не шире 1 строки",
        type = y_2.b.f(),
        onValueChange = {},
    )

    // This divider matches the separator used in the text field section.
    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.color103
    )

    // 2) + supportText
    PasswordField(
        title = "Заголовок поля",
        hint = "Подсказка, но не шире 1 строки",
        supportText = "Иногда полезно разместить подсказку под\u00a0ячейкой. Лучше 1–3 строчки, не больше.",
        type = y_2.b.e(),
        onValueChange = {},
    )

    // After this divider comes the only variant that sets isCanPasswordHidden.
    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.color103
    )

    // 3) + supportText + показать/скрыть
    PasswordField(
        title = "Заголовок поля",
        hint = "Подсказка, но не шире 1 строки",
        supportText = "Иногда полезно разместить подсказку под\u00a0ячейкой. Лучше 1–3 строчки, не больше.",
        type = y_2.b.f(),
        isCanPasswordHidden = true,
        onValueChange = {},
    )
}

@Composable
private fun TextAreas() {
    // ---- TextArea ----
    Text(
        text = "Text Area",
        modifier = Modifier.padding(16.dp),
        style = AppTypography.t20,
    )

    // The spacer keeps this section's first area the same distance from its heading as in the
    // other sections.
    SpacerComposable(dimens = ThemeDimens.Default)

    // 1) Стандартное
    TextArea(
        title = "Заголовок поля",
        hint = "Подсказка, но не шире 1 строки",
        onValueChange = {},
    )

    // This divider separates the plain variant from the one with support text.
    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.color103
    )

    // 2) + supportText
    TextArea(
        title = "Заголовок поля",
        hint = "Подсказка, но не шире 1 строки",
        supportText = "Иногда полезно разместить подсказку под\u00a0ячейкой. Лучше 1–3 строчки, не больше.",
        onValueChange = {},
    )

    // After this divider comes the only TextArea that sets isShowIconClear.
    Divider(
        modifier = Modifier.height(4.dp),
        color = DesignColors.color103
    )

    // 3) + supportText + кнопка очистки
    TextArea(
        title = "Заголовок поля",
        hint = "Подсказка, но не шире 1 строки",
        supportText = "Иногда полезно разместить подсказку под\u00a0ячейкой. Лучше 1–3 строчки, не больше.",
        isShowIconClear = true,
        onValueChange = {},
    )
}
