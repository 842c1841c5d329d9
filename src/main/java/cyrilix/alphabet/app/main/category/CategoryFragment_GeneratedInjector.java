/*
 * Entry point installed in FragmentComponent whose single method injects a CategoryFragment;
 * Hilt_CategoryFragment casts its generated component to this interface during onAttach.
 */
package cyrilix.alphabet.app.main.category;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CategoryFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public abstract interface CategoryFragment_GeneratedInjector {
  void injectCategoryFragment(CategoryFragment categoryFragment);
}
