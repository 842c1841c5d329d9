/*
 * Declares CyriLix, an empty class with no members or behaviour of its own.
 */
package cyrilix.alphabet

class CyriLix
