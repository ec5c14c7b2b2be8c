/*
 * Navigation request carrying optional category and subcategory ids, either possibly null.
 */
package com.zalmefen.insurance

import com.zalmefen.navigation.requests.ActivityRequest

class InsurancePurchaseRequest(
    val categoryId: Int?,
    val subcategoryId: Int?,
) : ActivityRequest
