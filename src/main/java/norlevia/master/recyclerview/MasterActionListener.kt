package norlevia.master.recyclerview

/**
 * Marker interface for the action listener a [MasterAdapter] hands to each item binding.
 */
interface MasterActionListener
