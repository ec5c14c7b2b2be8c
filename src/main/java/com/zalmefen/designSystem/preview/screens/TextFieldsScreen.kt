/*
 * A design-system preview screen that shows the text field, text area and password field
 * components in one vertically scrolling column below a navigation bar. TextFieldsScreen builds
 * the outer layout and calls TextFields, TextAreas and PasswordFields in that order. Each section
 * emits a large title and a separator, then its variants divided by thin 4 dp dividers. Every
 * input callback is an empty lambda, so this screen never feeds typed text back into the
 * components. TextFieldsScreenPreview gives the screen a locally remembered NavController so it
 * can render in the IDE preview.
 */
package com.zalmefen.designSystem.preview.screens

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import icons.NavbarIcon
import com.zalmefen.designSystem.compose.components.navbar.Navbar
import com.zalmefen.designSystem.compose.components.separators.Separator
import com.zalmefen.designSystem.compose.components.separators.SeparatorBig
import com.zalmefen.designSystem.compose.components.separators.SeparatorStyle
import com.zalmefen.designSystem.compose.components.textfields.PasswordField
import com.zalmefen.designSystem.compose.components.textfields.TextArea
import com.zalmefen.designSystem.compose.components.textfields.TextField
import icons.DesignIcons
import theme.AppColors
import theme.TextStyles

/**
 * The only use of navController is the back icon, which pops the back stack to leave this screen.
 */
@Composable
fun TextFieldsScreen(navController: NavController) {

    // The Navbar sits in this outer, non-scrolling Column, so it stays fixed at the top while only
    // the inner Column below it scrolls.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(AppColors.Background)
    ) {
        Navbar(
            navIcon = NavbarIcon.Back,
            title = "Поля ввода",
            onNavClick = {
                navController.popBackStack()
            }
        )

        // There are fifteen component variants in total (nine text fields, three text areas and
        // three password fields), more than fit on a typical screen. Without verticalScroll the
        // lower ones would be clipped. rememberScrollState keeps the scroll offset across
        // recompositions.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {

            // SeparatorBig is placed before, between and after the sections: four large gaps
            // framing three sections.
            SeparatorBig()

            TextFields()

            SeparatorBig()

            TextAreas()

            SeparatorBig()

            PasswordFields()

            SeparatorBig()
        }

    }
}

/**
 * The children are emitted straight into the caller's scrolling Column rather than a Column of
 * their own, so they stack vertically only because of where they are called. The nine variants
 * step through the combinations of startIconId, endIconId and helperText, and end with an error
 * case.
 */
@Composable
private fun TextFields() {

    Text(
        modifier = Modifier.padding(16.dp),
        text = "Text Field",
        style = TextStyles.largeTitle
    )

    Separator(style = SeparatorStyle.Default)

    TextField(
        label = "Заголовок поля",
        placeholder = "Иногда бывает подсказка",
        onValueChange = {}
    )

    // The same 4 dp divider in the separator colour follows every variant except the last, so it
    // appears eight times for nine fields.
    Divider(
        modifier = Modifier.height(4.dp),
        color = AppColors.Separator
    )

    TextField(
        label = "Заголовок поля",
        placeholder = "Иногда бывает подсказка",
        startIconId = DesignIcons.Default,
        onValueChange = {}
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = AppColors.Separator
    )

    TextField(
        label = "Заголовок поля",
        placeholder = "Иногда бывает подсказка",
        endIconId = DesignIcons.Default,
        onValueChange = {}
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = AppColors.Separator
    )

    TextField(
        label = "Заголовок поля",
        placeholder = "Иногда бывает подсказка",
        startIconId = DesignIcons.Default,
        endIconId = DesignIcons.Default,
        onValueChange = {}
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = AppColors.Separator
    )

    TextField(
        label = "Заголовок поля",
        placeholder = "Иногда бывает подсказка",
        helperText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
        onValueChange = {}
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = AppColors.Separator
    )

    TextField(
        label = "Заголовок поля",
        placeholder = "Иногда бывает подсказка",
        startIconId = DesignIcons.Default,
        helperText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
        onValueChange = {}
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = AppColors.Separator
    )

    TextField(
        label = "Заголовок поля",
        placeholder = "Иногда бывает подсказка",
        endIconId = DesignIcons.Default,
        helperText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
        onValueChange = {}
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = AppColors.Separator
    )

    TextField(
        label = "Заголовок поля",
        placeholder = "Иногда бывает подсказка",
        startIconId = DesignIcons.Default,
        endIconId = DesignIcons.Default,
        helperText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
        onValueChange = {}
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = AppColors.Separator
    )

    // This is the only TextField with isError = true. It also sets both icons and helper text, so
    // the error styling appears on the fullest variant.
    TextField(
        label = "Заголовок поля",
        placeholder = "Иногда бывает подсказка",
        startIconId = DesignIcons.Default,
        endIconId = DesignIcons.Default,
        isError = true,
        helperText = "Иногда полезно разместить подсказку под ячейкой. Лучше 1–3 строчки, не больше.",
        onValueChange = {}
    )

}

/**
 * TextArea takes onTextChanged and hint where TextField takes onValueChange and helperText, so the
 * parameter names differ per component. Its three variants go from plain, to one with a hint, to
 * an error.
 */
@Composable
private fun TextAreas() {

    Text(
        modifier = Modifier.padding(16.dp),
        text = "Text Area",
        style = TextStyles.largeTitle
    )

    Separator(style = SeparatorStyle.Default)

    TextArea(
        label = "Заголовок поля",
        placeholder = "Подсказка, но не шире 1 строки",
        onTextChanged = {}
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = AppColors.Separator
    )

    TextArea(
        label = "Заголовок поля",
        placeholder = "Подсказка, но не шире 1 строки",
        hint = "Иногда полезно разместить подсказку под\u00a0ячейкой. Лучше 1–3 строчки, не больше.",
        onTextChanged = {}
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = AppColors.Separator
    )

    TextArea(
        label = "Заголовок поля",
        placeholder = "Подсказка, но не шире 1 строки",
        hint = "Иногда полезно разместить подсказку под\u00a0ячейкой. Лучше 1–3 строчки, не больше.",
        isError = true,
        onTextChanged = {}
    )

}

/**
 * Each PasswordField is given an explicit keyboardType. The three variants go from plain, to one
 * with helper text, to an error.
 */
@Composable
private fun PasswordFields() {

    Text(
        modifier = Modifier.padding(16.dp),
        text = "Password Field",
        style = TextStyles.largeTitle
    )

    Separator(style = SeparatorStyle.Default)

    PasswordField(
        label = "Заголовок поля",
        placeholder = "Подсказка, но не шире 1 строки",
        keyboardType = KeyboardType.Password,
        onValueChange = {}
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = AppColors.Separator
    )

    // This variant passes KeyboardType.NumberPassword as the keyboardType, while the other two
    // password fields pass KeyboardType.Password.
    PasswordField(
        label = "Заголовок поля",
        placeholder = "Подсказка, но не шире 1 строки",
        helperText = "Иногда полезно разместить подсказку под\u00a0ячейкой. Лучше 1–3 строчки, не больше.",
        keyboardType = KeyboardType.NumberPassword,
        onValueChange = {}
    )

    Divider(
        modifier = Modifier.height(4.dp),
        color = AppColors.Separator
    )

    // The error variant combines isError with helper text, which matches the last cases of the
    // other two sections.
    PasswordField(
        label = "Заголовок поля",
        placeholder = "Подсказка, но не шире 1 строки",
        helperText = "Иногда полезно разместить подсказку под\u00a0ячейкой. Лучше 1–3 строчки, не больше.",
        keyboardType = KeyboardType.Password,
        isError = true,
        onValueChange = {}
    )

}

/**
 * showBackground = true draws a background behind the composable in the preview pane. The
 * NavController comes from rememberNavController and no navigation graph is set on it here, so the
 * back icon has nothing meaningful to pop in the preview.
 */
@Preview(showBackground = true)
@Composable
fun TextFieldsScreenPreview() {
    TextFieldsScreen(
        navController = rememberNavController()
    )
}
