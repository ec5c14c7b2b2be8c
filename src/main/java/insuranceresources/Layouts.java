/*
 * Keeps the layout ids of the insurance screens as static int fields, each read from the generated
 * R.layout class, whose resource names do not always match the field names.
 */
package insuranceresources;

import com.zalmefen.insuranceImpl.R;

/**
 * Layouts of the insurance screens.
 */
public final class Layouts {

  public static final int insuranceConnectionActivity = R.layout.insurance_connection_activity;

  public static final int insuranceConnectionFragment = R.layout.connection_fragment_insurance;

  public static final int policiesActivity = R.layout.policies_activity_insurance;

  public static final int policiesFragment = R.layout.policies_fragment_insurance;

  public static final int policyItem = R.layout.insurance_policy_item;
}
