/*
 * Holds no code; it only carries the data binding library's BindingBuildInfo annotation.
 */
package cyrilix.alphabet;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
