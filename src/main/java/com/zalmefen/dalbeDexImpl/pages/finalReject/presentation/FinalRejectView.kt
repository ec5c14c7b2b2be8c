/*
 * Marker interface for the final reject screen, with no members.
 */
package com.zalmefen.dalbeDexImpl.pages.finalReject.presentation

interface FinalRejectView
