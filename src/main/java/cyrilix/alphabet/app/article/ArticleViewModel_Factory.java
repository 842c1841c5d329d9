/*
 * Declares a Dagger Factory typed to ArticleViewModel, carrying Dagger's scope and qualifier
 * metadata annotations with no values set.
 */
package cyrilix.alphabet.app.article;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticleViewModel_Factory implements Factory<ArticleViewModel> {
    @Override
    public final ArticleViewModel get() {
        throw null;
    }
}
