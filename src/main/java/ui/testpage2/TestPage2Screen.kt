/*
 * Draws the second test page as a column holding a title and a full-width button. The button
 * reports TestPage2Event.Page1Selected through onEvent.
 */
package ui.testpage2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import com.zalmefen.presentation.compose.UiState
import ui.buttons.SingleButton

@Composable
fun TestPage2Screen(
    state: UiState<TestPage2State>,
    onEvent: (TestPage2Event) -> Unit
) {
    Column {
        Text(
            text = "TestPage2Screen",
            modifier = Modifier
                .padding(16.dp),
            color = DesignColors.color72,
            style = AppTheme.textStyle
        )

        // fillMaxWidth comes before padding, so the 16dp inset sits inside the full width rather
        // than widening the button past it.
        SingleButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            text = "toPage1",
            onClick = {
                onEvent(TestPage2Event.Page1Selected)
            }
        )

    }
}
