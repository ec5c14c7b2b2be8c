/*
 * Renders the certificates section of the profile: a heading, one disclosure cell per certificate
 * and an optional "more" button. Each tap is turned into a ProfileClickEvent passed to the
 * caller's onClick, so this composable holds no state and only forwards selections upward.
 */
package com.zalmefen.userProfileRedesignImpl.main.android.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalmefen.designSystem.compose.components.buttons.SmallRoundButton
import com.zalmefen.designSystem.compose.components.controlCells.CellDisclosure
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileClickEvent
import com.zalmefen.userProfileRedesignImpl.main.presentation.ProfileState
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import app.designsystem.localizedString
import app.res.values.StringRes

@Composable
internal fun UserProfileCertificates(certificates: ProfileState.Success.CertificatesInfo?, onClick: (ProfileClickEvent) -> Unit) {
    // A null section emits nothing at all, not even the heading, so the screen can pass absent
    // data straight through.
    certificates ?: return

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the heading gets horizontal padding here; the cells below are laid out by
        // CellDisclosure itself.
        Text(
            text = localizedString(StringRes.profile_certificates),
            color = DesignColors.textPrimary,
            style = AppTheme.body,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 40.dp)
        )

        // The event carries the certificate's position in this list, not an id, so the handler
        // must resolve it against the same list order; the first cell sends index 0.
        certificates.certificates.forEachIndexed { index, certificate ->
            CellDisclosure(
                badge = certificate.previewUrl,
                title = certificate.title,
                onClick = { onClick.invoke(ProfileClickEvent.CertificateClickEvent(index)) },
            )
        }

        // The button appears only when the state says more certificates exist than are listed; it
        // sends a separate event with no index.
        if (certificates.hasMore) {
            SmallRoundButton(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .align(Alignment.CenterHorizontally),
                text = localizedString(StringRes.common_more),
                onClick = { onClick.invoke(ProfileClickEvent.AllCertificatesClickEvent) }
            )
        }
    }
}
