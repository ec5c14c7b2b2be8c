/*
 * Declares an empty interface that types can implement to share a common tag.
 */
package com.zalmefen.experiments.domain.experiments

interface ExperimentMarker
