/*
 * Holds drawable ids for the values of a task's controls. @DrawableRes lets lint flag a caller
 * that passes one where another resource type is expected.
 */
package resources

import androidx.annotation.DrawableRes
import com.zalmefen.R

/**
 * Icons that a task's controls show for their values (ControlValues maps each value to one).
 */
object ControllerCallbacks {
    @DrawableRes val windowsValue: Int = R.drawable.core_ic_control_windows
    /**
     * The six additional service ids follow the numbered drawables core_ic_control_service_1 to
     * _6, in the same order.
     */
    @DrawableRes val additionalServicesValue1: Int = R.drawable.core_ic_control_service_1
    @DrawableRes val additionalServicesValue2: Int = R.drawable.core_ic_control_service_2
    @DrawableRes val additionalServicesValue3: Int = R.drawable.core_ic_control_service_3
    @DrawableRes val additionalServicesValue4: Int = R.drawable.core_ic_control_service_4
    @DrawableRes val additionalServicesValue5: Int = R.drawable.core_ic_control_service_5
    @DrawableRes val additionalServicesValue6: Int = R.drawable.core_ic_control_service_6
    @DrawableRes val conditionalValue2: Int = R.drawable.core_ic_control_conditional
    @DrawableRes val commonValue: Int = R.drawable.core_ic_control_common
}
