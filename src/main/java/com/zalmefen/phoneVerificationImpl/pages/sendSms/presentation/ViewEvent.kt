/*
 * Placeholder event type for the send-SMS screen; it holds no data.
 */
package com.zalmefen.phoneVerificationImpl.pages.sendSms.presentation

class ViewEvent
