/*
 * An empty interface for the view that FaqPresenter holds; it declares no methods.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.features.faq.presentation

internal interface FaqView
