/*
 * Abstract activity that adds nothing to MasterStyleableActivity.
 */
package cyrilix.alphabet

abstract class BaseMasterActivity : MasterStyleableActivity() {
}
