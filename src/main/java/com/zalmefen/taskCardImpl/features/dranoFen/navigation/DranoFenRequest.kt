/*
 * Opens the pause dialog for the task whose id it carries.
 */
package com.zalmefen.taskCardImpl.features.dranoFen.navigation

import com.zalmefen.navigation.requests.DialogRequest

data class DranoFenRequest(val taskId: Long) : DialogRequest
