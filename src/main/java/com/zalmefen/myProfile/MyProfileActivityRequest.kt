/*
 * Navigation request type for the profile activity; it carries no parameters.
 */
package com.zalmefen.myProfile

import com.zalmefen.navigation.requests.ActivityRequest

class MyProfileActivityRequest : ActivityRequest
