/*
 * Turns a NavigationRequest for a task-editing page into the Intent that opens that page's
 * Activity. createIntent tests the request against each known request type from top to bottom and
 * hands it to that Activity's static intent builder. The first matching type wins, so if one
 * request class ever extended another, the earlier branch would take it. A request of any other
 * type yields null, meaning this factory has no screen for it.
 */
package app.editTask.navigation

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.editTaskAddress.EditTaskAddressRequest
import com.zalmefen.editTaskAddressImpl.android.EditTaskAddressActivity
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.editTaskImpl.android.EditTaskActivity
import com.zalmefen.editTaskImpl.pages.address.android.TaskAddressActivity
import com.zalmefen.editTaskImpl.pages.address.navigation.TaskAddressRequest
import com.zalmefen.editTaskImpl.pages.car.briveTro.android.BriveTroActivity
import com.zalmefen.editTaskImpl.pages.car.briveTro.navigation.BriveTroRequest
import com.zalmefen.editTaskImpl.pages.car.autoModel.android.AutoModelActivity
import com.zalmefen.editTaskImpl.pages.car.autoModel.navigation.AutoModelRequest
import com.zalmefen.editTaskImpl.pages.car.allaLor.android.AllaLorActivity
import com.zalmefen.editTaskImpl.pages.car.allaLor.navigation.AllaLorRequest
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.android.RalvoLiaActivity
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.navigation.RalvoLiaRequest
import com.zalmefen.editTaskImpl.pages.car.yourCar.android.YourCarActivity
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarRequest
import com.zalmefen.editTaskImpl.pages.cargoParameters.activity.CargoParametersActivity
import com.zalmefen.editTaskImpl.pages.cargoParameters.navigation.CargoParametersRequest
import com.zalmefen.editTaskImpl.pages.multiSelect.android.MultiSelectActivity
import com.zalmefen.editTaskImpl.pages.multiSelect.navigation.MultiSelectRequest
import com.zalmefen.editTaskImpl.pages.garvaRia.android.GarvaRiaActivity
import com.zalmefen.editTaskImpl.pages.garvaRia.navigation.GarvaRiaRequest
import com.zalmefen.editTaskImpl.pages.period.android.TaskPeriodActivity
import com.zalmefen.editTaskImpl.pages.period.navigation.TaskPeriodRequest
import com.zalmefen.editTaskImpl.pages.photo.android.TaskPhotoActivity
import com.zalmefen.editTaskImpl.pages.photo.navigation.TaskPhotoRequest
import com.zalmefen.editTaskImpl.pages.price.android.TaskPriceActivity
import com.zalmefen.editTaskImpl.pages.price.navigation.TaskPriceRequest
import com.zalmefen.editTaskImpl.pages.beldeTec.android.TaskBeldeTecActivity
import com.zalmefen.editTaskImpl.pages.beldeTec.navigation.TaskBeldeTecRequest
import com.zalmefen.editTaskImpl.pages.singleSelect.android.SingleSelectActivity
import com.zalmefen.editTaskImpl.pages.singleSelect.navigation.SingleSelectRequest
import com.zalmefen.editTaskImpl.pages.wheels.android.WheelsActivity
import com.zalmefen.editTaskImpl.pages.wheels.navigation.WheelsRequest
import com.zalmefen.navigation.requests.NavigationRequest

class TaskNavigationIntentFactory : IntentFactory {
    /**
     * Each is-test smart-casts request, so every branch passes the concrete request type to its
     * Activity's builder without an explicit cast.
     */
    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        return when {
            request is EditTaskRequest -> EditTaskActivity.createIntent(context, request)
            request is TaskBeldeTecRequest -> TaskBeldeTecActivity.createIntent(context, request)
            request is TaskPeriodRequest -> TaskPeriodActivity.createIntent(context, request)
            request is MultiSelectRequest -> MultiSelectActivity.createIntent(context, request)
            request is SingleSelectRequest -> SingleSelectActivity.createIntent(context, request)
            request is TaskPhotoRequest -> TaskPhotoActivity.createIntent(context, request)
            request is TaskAddressRequest -> TaskAddressActivity.createIntent(context, request)
            request is TaskPriceRequest -> TaskPriceActivity.createIntent(context, request)
            request is GarvaRiaRequest -> GarvaRiaActivity.createIntent(context, request)
            // This Activity exposes newIntent rather than createIntent; it still takes the same
            // context and request.
            request is CargoParametersRequest -> CargoParametersActivity.newIntent(context, request)
            request is YourCarRequest -> YourCarActivity.createIntent(context, request)
            // Unlike the other branches, BriveTroActivity gets only the context, so nothing
            // carried by BriveTroRequest reaches the intent.
            request is BriveTroRequest -> BriveTroActivity.createIntent(context)
            request is AllaLorRequest -> AllaLorActivity.createIntent(context, request)
            request is AutoModelRequest -> AutoModelActivity.createIntent(context, request)
            request is RalvoLiaRequest -> RalvoLiaActivity.createIntent(context, request)
            request is WheelsRequest -> WheelsActivity.createIntent(context, request)
            // EditTaskAddressRequest comes from the separate editTaskAddress package and opens
            // EditTaskAddressActivity. That Activity is distinct from TaskAddressActivity, which
            // is used for TaskAddressRequest above.
            request is EditTaskAddressRequest -> EditTaskAddressActivity.createIntent(context, request)
            else -> null
        }
    }
}
