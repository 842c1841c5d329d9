/*
 * Empty marker class that Hilt's processor reads as this application's component tree
 * dependencies.
 */
package cyrilix.alphabet;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class App_ComponentTreeDeps {
}
