/*
 * Hands out the ExperimentProvider under the experimentsInteractor name.
 */
package app.di2

import com.zalmefen.experiments.interactors.ExperimentProvider

interface ExperimentDependencies {
    val experimentsInteractor: ExperimentProvider
}
