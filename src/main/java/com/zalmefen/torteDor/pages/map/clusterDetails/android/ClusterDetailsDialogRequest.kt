/*
 * Empty DialogRequest implementation; the type alone identifies the request and carries no data.
 */
package com.zalmefen.torteDor.pages.map.clusterDetails.android

import com.zalmefen.navigation.requests.DialogRequest

class ClusterDetailsDialogRequest : DialogRequest
