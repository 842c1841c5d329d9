/*
 * Marker interface that extends MasterActionListener with a type parameter and declares no members
 * of its own.
 */
package norlevia.master.recyclerview

interface ItemClickActionListener<T> : MasterActionListener {
}
