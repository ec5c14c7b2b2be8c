/*
 * The contract the close-task presenter holds for its view; it declares no operations.
 */
package com.zalmefen.taskCardImpl.features.closeTask.main.presentation

interface CloseTaskView {
}
