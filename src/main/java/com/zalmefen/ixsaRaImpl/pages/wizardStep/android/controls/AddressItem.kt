/*
 * Renders one address control of a wizard step in Compose: a cell for each address point, an
 * optional hint, an add button, a round-trip switch with a divider and a pin map. Each user action
 * goes to one of the private handlers below, which wraps it in a FlexWizardStepEvent and passes it
 * to onEvent; the composable itself never changes address data. Map expansion is held in a
 * remembered local state that an effect fills from isExpanded, and the toggle handler reads it to
 * choose which location event to send.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.android.controls

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalmefen.designSystem.compose.components.selectors.CellSwitch
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views.AddAddressButton
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views.AddressCell
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views.AddressIcon
import com.zalmefen.ixsaRaImpl.pages.wizardStep.android.views.ButtonState
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepEvent
import com.zalmefen.ixsaRaImpl.pages.wizardStep.presentation.FlexWizardStepUIData
import ew.DrawableRes
import jw.MapLocation
import jw.MapPinItems
import jw.MapPinItems.MapPinItem
import jw.MapPins
import kotlinx.coroutines.delay
import app.designsystem.AppTheme
import app.designsystem.DesignColors
import resourceids.dimens.MessageKey

/**
 * The children are emitted straight into the caller's layout with no container of their own, so
 * their placement depends on where this composable is called.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
internal fun AddressItem(
    control: FlexWizardStepUIData.Control.AddressControl,
    onEvent: ((FlexWizardStepEvent) -> Unit),
    mapExpanded: MutableState<Boolean>,
    myLocation: FlexWizardStepUIData.Control.AddressControl.MyLocation?,
    isExpanded: Boolean,
    isReadOnly: Boolean
) {
    // Starts false whenever this composable enters composition, and only the isExpanded effect in
    // the map branch writes it afterwards.
    val mapExpandedInner: MutableState<Boolean> = remember { mutableStateOf(false) }
    val keyboard = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // Keyed on the points list, so the effect restarts each time that list changes, waits 100 ms
    // and then hides the soft keyboard; with no keyboard controller the call does nothing.
    LaunchedEffect(control.addresses.points) {
        delay(100)
        keyboard?.hide()
    }
    // The index feeds the test tags, so they are unique per position; the second point gets
    // addressTextView1 and addressCell1.
    control.addresses.points.forEachIndexed { index, point ->
        with(point) {
            // Inside with(point), this in the click lambdas is the point itself, so each cell
            // reports its own address id.
            AddressCell(
                modifier = Modifier.fillMaxWidth(),
                hint = point.placeholder.takeIf { point.text.isBlank() }.orEmpty(),
                addressTag = "addressTextView$index",
                cellTag = "addressCell$index",
                isEnabled = isEnabled,
                state = if (point.text.isBlank()) {
                    // Blank text selects an Empty state, with or without error, and otherwise the
                    // text travels inside the state; text "A" with isError true gives
                    // FilledError("A").
                    if (point.isError) ButtonState.EmptyError else ButtonState.Empty
                } else {
                    if (point.isError) ButtonState.FilledError(point.text)
                    else ButtonState.Filled(point.text)
                },
                icon = AddressIcon(
                    LetterIconDrawable(
                        context,
                        point.letter,
                        DesignColors.Instance.color42.toArgb()
                    )
                ),
                pinIconTag = "addressPinIcon",
                onCellClick = { onCellClick(onEvent, control, this) },
                onPinIconClick = { onPinIconClick(onEvent, control, this) }
            )
        }
    }

    // A null hint makes the safe-call chain yield null, which is not true, so only a non-null,
    // non-blank hint is shown.
    if (control.hint?.isBlank()?.not() == true) {
        Text(
            text = control.hint.orEmpty(),
            modifier = Modifier.padding(start = 16.dp, top = 15.dp, bottom = 16.dp),
            color = DesignColors.Instance.color52,
            style = AppTheme.typography.body2
        )
    }

    // A null maxAddresses counts as 1. With one point and no maximum the button is hidden, and
    // with maxAddresses 3 and two points it shows.
    if (control.showAddButton && (control.addresses.points.size) < (control.maxAddresses ?: 1L)) {
        AddAddressButton(
            text = stringResource(id = MessageKey.addAddressButtonText),
            drawable = DrawableRes.addIcon,
            onButtonClick = { onAddAddressClick(onEvent, control) }
        )
    }
    // The divider and switch need showAddButton as well as showSwitch, so showSwitch alone shows
    // nothing.
    if (control.showSwitch && control.showAddButton) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp)
                .background(DesignColors.Instance.color101)
                .height(1.dp)
        )
        CellSwitch(
            title = stringResource(MessageKey.roundTripSwitchTitle),
            subtitle = "",
            checked = control.isSwitchOn,
            tag = "addressFieldSwitch",
            onCheckedChange = { onAddressSwitchChanged(onEvent, control, it) }
        )
    }

    if (control.showMap &&
        control.mapPins.pins.isNotEmpty() &&
        !isReadOnly
    ) {
        // Re-runs whenever isExpanded changes, so the map's expansion follows the caller's value
        // rather than the user's tap.
        LaunchedEffect(isExpanded) {
            mapExpandedInner.value = isExpanded
        }

        // onPinClicked is given the caller's mapExpanded state object itself, and selectedPoint is
        // null when myLocation is null.
        MapPins(
            pins = MapPinItems(control.mapPins.pins.map {
                MapPinItem(
                    it.title,
                    it.id,
                    it.isSelected,
                    it.location.coordinates
                )
            }),
            onPinClicked = mapExpanded,
            selectedPoint = myLocation?.let { MapLocation(it.latitude, it.longitude) },
            mapExpanded = mapExpandedInner.value,
            onExpandMapClicked = { onToggleExpanded(mapExpandedInner, onEvent) },
            onSuggestionNativeSelect = { onSuggestionSelected(onEvent, control, it) }
        )
    }
}

private fun onCellClick(
    onEvent: (FlexWizardStepEvent) -> Unit,
    control: FlexWizardStepUIData.Control.AddressControl,
    point: FlexWizardStepUIData.Control.AddressPoint,
) {
    onEvent(
        FlexWizardStepEvent.EditAddressEvent(
            controlId = control.id,
            addressId = point.id
        )
    )
}

/**
 * Sends the same EditAddressEvent as onCellClick, so tapping the pin icon and tapping the cell
 * lead to the same handling.
 */
private fun onPinIconClick(
    onEvent: (FlexWizardStepEvent) -> Unit,
    control: FlexWizardStepUIData.Control.AddressControl,
    point: FlexWizardStepUIData.Control.AddressPoint,
) {
    onEvent(FlexWizardStepEvent.EditAddressEvent(controlId = control.id, addressId = point.id))
}

/**
 * Carries only the control id, because a new address has no id yet.
 */
private fun onAddAddressClick(
    onEvent: (FlexWizardStepEvent) -> Unit,
    control: FlexWizardStepUIData.Control.AddressControl
) {
    onEvent(
        FlexWizardStepEvent.IxtaRoVerificationSubcomponentImpl(
            controlId = control.id,
        )
    )
}

private fun onAddressSwitchChanged(
    onEvent: (FlexWizardStepEvent) -> Unit,
    control: FlexWizardStepUIData.Control.AddressControl,
    isChecked: Boolean,
) {
    onEvent(
        FlexWizardStepEvent.RoundTripChangedEvent(
            controlId = control.id,
            isChecked = isChecked
        )
    )
}

/**
 * Does not flip the local state itself; a collapsed map asks for location permissions and an
 * expanded one asks for the location.
 */
private fun onToggleExpanded(
    mapExpandedInner: MutableState<Boolean>,
    onEvent: (FlexWizardStepEvent) -> Unit
) {
    if (mapExpandedInner.value.not()) {
        onEvent(FlexWizardStepEvent.RequestLocationPermissionsEvent)
    } else {
        onEvent(FlexWizardStepEvent.RequestLocationEvent)
    }
}

/**
 * A place picked on the map is sent as MapLongClickEvent with its latitude, longitude and the
 * control id.
 */
private fun onSuggestionSelected(
    onEvent: (FlexWizardStepEvent) -> Unit,
    control: FlexWizardStepUIData.Control.AddressControl,
    it: MapLocation
) {
    onEvent(
        FlexWizardStepEvent.MapLongClickEvent(
            controlId = control.id,
            latitude = it.latitude,
            longitude = it.longitude
        )
    )
}
