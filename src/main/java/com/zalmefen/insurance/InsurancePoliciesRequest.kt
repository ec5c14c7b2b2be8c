/*
 * Navigation request with no parameters; each use creates a new instance.
 */
package com.zalmefen.insurance

import com.zalmefen.navigation.requests.ActivityRequest

class InsurancePoliciesRequest : ActivityRequest
