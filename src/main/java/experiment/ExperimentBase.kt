package experiment

/**
 * An A/B experiment the app takes part in, named by the key the server assigns its groups under.
 */
interface ExperimentBase {
    val key: String
}
