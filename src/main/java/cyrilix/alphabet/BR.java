/*
 * Data-binding id holder class; it declares no variable id constants.
 */
package cyrilix.alphabet;

public class BR {
}
