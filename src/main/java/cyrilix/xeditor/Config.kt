/*
 * The possible states of a setting: Natural, Enabled with a string value, or Disabled.
 */
package cyrilix.xeditor

sealed class Config {

    class Natural: Config()

    data class Enabled(val value: String): Config()

    object Disabled: Config()
}
