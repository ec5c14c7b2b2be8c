/*
 * Copies one generated R.id resource identifier into a public constant.
 */
package app.resources4;

public final class ResourceIds {
    public static final int actionFirstStepToSecondStep = R.id.action_firstStep_to_secondStep;
}
