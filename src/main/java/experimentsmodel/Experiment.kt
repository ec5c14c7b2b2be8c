package experimentsmodel

/**
 * The experiments the user is in, as cached from the featuring answer: one variant per experiment
 * key, with the user's group and whether an exposure event is to be sent for it.
 */
data class Experiment(val variants: List<ExperimentVariant>) {

    data class ExperimentVariant(
        val experimentKey: String,
        val group: String,
        val isEnabled: Boolean
    )
}
