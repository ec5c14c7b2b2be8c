/*
 * Activity request identifying, by taskId alone, the task a complaint concerns.
 */
package com.zalmefen.taskCard

import com.zalmefen.navigation.requests.ActivityRequest

data class TaskComplaintRequest(val taskId: Long) : ActivityRequest
