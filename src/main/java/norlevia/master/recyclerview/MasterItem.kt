/*
 * Base class for adapter items, whose identifier lambda yields the value that the adapter compares
 * to detect content changes.
 */
package norlevia.master.recyclerview

abstract class MasterItem(@Transient val identifier: () -> Any?) {


    class NonEntity {
        init {
            IntRange(1, Int.MAX_VALUE).random()
        }
    }

}
