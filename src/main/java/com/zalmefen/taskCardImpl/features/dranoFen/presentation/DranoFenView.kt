/*
 * Marker interface for the dialog's view; it declares no members.
 */
package com.zalmefen.taskCardImpl.features.dranoFen.presentation

interface DranoFenView
