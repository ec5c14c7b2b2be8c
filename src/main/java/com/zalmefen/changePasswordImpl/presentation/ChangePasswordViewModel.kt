/*
 * Turns change-password screen events into interactor calls. The initial load starts in init;
 * handleEvent sends each text or focus event to a matching ValidateChangePassword call, and a save
 * click goes to SaveChangePassword. Validation and init run inside launchTaskAndUpdate. Save uses
 * launchTaskWithProgress and then handles its result here. Every event carries the current field
 * texts, so the view model keeps no password fields of its own.
 */
package com.zalmefen.changePasswordImpl.presentation

import androidx.compose.ui.focus.FocusState
import com.zalmefen.changePasswordImpl.interactors.InitChangePassword
import com.zalmefen.changePasswordImpl.interactors.SaveChangePassword
import com.zalmefen.changePasswordImpl.interactors.ValidateChangePassword
import com.zalmefen.navigation.results.EmptyRequestResult
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies

class ChangePasswordViewModel(
  override val uiStateReducer: ChangePasswordUiStateReducer,
  private val baseViewModelDependencies: ComposeRootDependencies,
  private val initChangePassword: InitChangePassword,
  private val validateChangePassword: ValidateChangePassword,
  private val saveChangePassword: SaveChangePassword
) : BaseComposeScreenViewModel<ChangePasswordState, PasswordChangeEvent>() {

  override val screenResources: ComposeRootDependencies
    get() = baseViewModelDependencies

  /**
   * The initial load is launched at construction, so the screen never has to request it.
   */
  init {
    launchTaskAndUpdate {
      initChangePassword.execute()
    }
  }

  /**
   * The when is an expression with no else branch, so it must cover every PasswordChangeEvent
   * type. Any new event type therefore needs a branch here. Each branch only forwards the event's
   * fields by name.
   */
  override fun handleEvent(event: PasswordChangeEvent) = when (event) {
    is PasswordChangeEvent.NewPasswordFocusChangedEvent -> {
      onNewPasswordFocusChanged(
        newPassword = event.newPassword,
        newFocusState = event.newFocusState,
        previousFocusState = event.previousFocusState
      )
    }
    is PasswordChangeEvent.NewPasswordChangedEvent -> onNewPasswordChanged(
      newPassword = event.newPassword,
      repeatedPassword = event.repeatedPassword
    )
    is PasswordChangeEvent.RepeatedPasswordFocusChangedEvent -> {
      onRepeatedPasswordFocusChanged(
        newPassword = event.newPassword,
        repeatedPassword = event.repeatedPassword,
        newFocusState = event.newFocusState,
        previousFocusState = event.previousFocusState
      )
    }
    is PasswordChangeEvent.RepeatedPasswordChangedEvent -> onRepeatedPasswordChanged(
      newPassword = event.newPassword,
      repeatedPassword = event.repeatedPassword
    )
    is PasswordChangeEvent.SaveClickEvent -> onSaveClick(
      newPassword = event.newPassword,
      repeatedPassword = event.repeatedPassword
    )
  }

  private fun onNewPasswordChanged(
    newPassword: String,
    repeatedPassword: String
  ) {
    // Runs on each new-password text change and passes both texts, so the validator sees the
    // repeat field too.
    launchTaskAndUpdate {
      validateChangePassword.onNewPasswordChanged(
        newPassword = newPassword,
        repeatedPassword = repeatedPassword
      )
    }
  }

  private fun onNewPasswordFocusChanged(
    newPassword: String,
    newFocusState: FocusState,
    previousFocusState: FocusState?
  ) {
    launchTaskAndUpdate {
      // Validate only when the field has just lost focus
      if (!newFocusState.isFocused) {
        // A null previous state counts as not focused. For example, focused then unfocused
        // validates, while unfocused then unfocused, or null then unfocused, does not.
        if (previousFocusState?.isFocused == true) {
          validateChangePassword.onNewPasswordFocusLost(newPassword)
        }
      }
    }
  }

  private fun onRepeatedPasswordChanged(
    newPassword: String,
    repeatedPassword: String
  ) {
    // Both texts are passed on every repeat-field change, just as for the new-password field.
    launchTaskAndUpdate {
      validateChangePassword.onRepeatedPasswordChanged(
        newPassword = newPassword,
        repeatedPassword = repeatedPassword
      )
    }
  }

  private fun onRepeatedPasswordFocusChanged(
    newPassword: String,
    repeatedPassword: String,
    newFocusState: FocusState,
    previousFocusState: FocusState?
  ) {
    launchTaskAndUpdate {
      // Validate only when the field has just lost focus
      if (!newFocusState.isFocused) {
        // Uses the same just-lost-focus rule as the new-password field, but the validator gets
        // both texts.
        if (previousFocusState?.isFocused == true) {
          validateChangePassword.onRepeatedPasswordFocusLost(
            newPassword = newPassword,
            repeatedPassword = repeatedPassword
          )
        }
      }
    }
  }

  private fun onSaveClick(
    newPassword: String,
    repeatedPassword: String
  ) {
    // Save uses launchTaskWithProgress instead of the update path used by validation.
    launchTaskWithProgress {
      val result = saveChangePassword.execute(
        newPassword = newPassword,
        repeatedPassword = repeatedPassword
      )
      // Only Error and Success cause an action here. A ValidationError result does nothing in this
      // method.
      when (result) {
        is SaveChangePassword.Result.Error -> {
          showError(result.networkError)
        }
        is SaveChangePassword.Result.ValidationError -> Unit
        SaveChangePassword.Result.Success -> {
          // On success, the screen reports back to its caller with an EmptyRequestResult.
          postActivityResult(
            activityResult = EmptyRequestResult()
          )
        }
      }
    }
  }
}
