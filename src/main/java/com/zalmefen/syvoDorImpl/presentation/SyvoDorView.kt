/*
 * Empty view contract that the dialog fragment implements and the presenter holds.
 */
package com.zalmefen.syvoDorImpl.presentation

interface SyvoDorView
