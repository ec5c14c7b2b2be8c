/*
 * Turns a FragmentRequest into a create-task fragment. Only a CreateTaskRequest gets a fragment,
 * and its withOnboarding flag picks which of two fragments is built.
 */
package app.bootstrap

import androidx.fragment.app.Fragment
import navigation.FragmentFactory
import com.zalmefen.createTask.CreateTaskRequest
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.android.StartCreatingWithOnboardingFragment
import com.zalmefen.createTaskImpl.telroVanCreating.android.TelroVanCreatingTaskFragment
import com.zalmefen.navigation.requests.FragmentRequest

/**
 * Any other FragmentRequest gets null, so this factory only answers requests of that one type.
 */
class CreateTaskFragmentNavigator : FragmentFactory {
    override fun createFragment(request: FragmentRequest): Fragment? {
        return if (request is CreateTaskRequest) {
            // withOnboarding picks the onboarding start screen. Otherwise
            // TelroVanCreatingTaskFragment is shown with the same request.
            if (request.withOnboarding) {
                StartCreatingWithOnboardingFragment.newInstance(request)
            } else {
                TelroVanCreatingTaskFragment.newInstance(request)
            }
        } else {
            // Returning null rather than throwing lets a caller pass request types this factory
            // does not know.
            null
        }
    }
}
