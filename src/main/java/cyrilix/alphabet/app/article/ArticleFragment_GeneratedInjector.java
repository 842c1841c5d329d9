package cyrilix.alphabet.app.article;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point the fragment's component implements; the fragment calls it once, on first
 * attach.
 */
@InstallIn
@GeneratedEntryPoint
@OriginatingElement
public interface ArticleFragment_GeneratedInjector {
    void injectArticleFragment();
}
