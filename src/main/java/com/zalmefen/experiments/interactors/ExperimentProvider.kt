/*
 * Defines lookup of one experiment by its class and listing of every experiment the provider
 * holds.
 */
package com.zalmefen.experiments.interactors

import experiment.ExperimentBase
import kotlin.reflect.KClass

interface ExperimentProvider {
    fun <T : ExperimentBase> getExperiment(clazz: KClass<T>): T

    fun getExperiments(): List<ExperimentBase>
}
