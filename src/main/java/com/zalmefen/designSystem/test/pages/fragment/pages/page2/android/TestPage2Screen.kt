/*
 * Draws page 2 as a top-aligned column holding a fixed label and a button. The label takes its
 * colour and type from the app theme. Pressing the button sends Page2Action.ToPage1 through
 * onAction, so the host decides what navigation follows.
 */
package com.zalmefen.designSystem.test.pages.fragment.pages.page2.android

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalmefen.designSystem.compose.components.buttons.SingleButton
import com.zalmefen.presentation.compose.ScreenState
import page2.Page2Action
import page2.Page2State
import theme.AppColors
import theme.AppTypography

@Composable
fun TestPage2Screen(state: ScreenState<Page2State>, onAction: (Page2Action) -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "TestPage2Screen",
            modifier = Modifier.padding(16.dp),
            color = AppColors.text(),
            style = AppTypography.body(),
        )
        // fillMaxWidth comes before padding, so the button spans the column and the 16dp inset is
        // taken out of that full width.
        SingleButton(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            title = "toPage1",
            onClick = { onAction(Page2Action.ToPage1) },
        )
    }
}
