/*
 * Screen states for business status; Empty is the only one declared here.
 */
package app.businessstatus

sealed class BusinessStatusState {

  data object Empty : BusinessStatusState()
}
