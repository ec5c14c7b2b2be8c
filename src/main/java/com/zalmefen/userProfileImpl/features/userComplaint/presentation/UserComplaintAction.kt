/*
 * Marks UI updates that come from the user editing the complaint description.
 */
package com.zalmefen.userProfileImpl.features.userComplaint.presentation

import com.zalmefen.presentation.updater.UpdateReason2

sealed class UserComplaintAction: UpdateReason2 {
    data object DescriptionChanged : UserComplaintAction()
}
