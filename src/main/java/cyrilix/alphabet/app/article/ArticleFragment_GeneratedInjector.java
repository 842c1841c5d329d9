/*
 * Entry-point interface installed in FragmentComponent; the article fragment's component is cast
 * to it on attach and injectArticleFragment fills the fragment's injected members.
 */
package cyrilix.alphabet.app.article;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = ArticleFragment.class
)
public interface ArticleFragment_GeneratedInjector {
    void injectArticleFragment(ArticleFragment articleFragment);
}
