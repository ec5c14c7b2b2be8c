/*
 * Declares an empty final class that holds no state or behaviour.
 */
package welrobex;

public final class CreateWelroBexModuleStub {
}
