package com.zalmefen.torteDor.navigation

import androidx.fragment.app.DialogFragment
import com.zalmefen.navigation.requests.DialogRequest
import com.zalmefen.torteDor.pages.filter.android.TaskFilterFragment
import com.zalmefen.torteDor.pages.filter.navigation.TaskFilterRequest
import navigation.DialogFactory

/**
 * Maps the feed's filter request (TaskFilterRequest, which TellaNexController asks for) to the
 * filter sheet.
 */
class TaskFilterDialogFactory : DialogFactory {
    override fun findDialog(request: DialogRequest): DialogFragment? = when (request) {
        is TaskFilterRequest -> TaskFilterFragment.newInstance(request)
        else -> null
    }
}
