/*
 * Root type for events sent to BusinessStatusViewModel.handleEvent, which ignores them.
 */
package app.businessstatus

sealed class BusinessStatusEvent
