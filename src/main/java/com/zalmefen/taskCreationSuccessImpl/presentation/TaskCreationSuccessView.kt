/*
 * Declares the success screen's view contract, which has no members.
 */
package com.zalmefen.taskCreationSuccessImpl.presentation

interface TaskCreationSuccessView
