/*
 * A single data-free instance that identifies a launch of CreateTaskByCategoryActivity.
 */
package com.zalmefen.createTaskImpl.byCategory.navigation

import com.zalmefen.navigation.requests.ActivityRequest

object CreateTaskByCategoryRequest : ActivityRequest
