/*
 * Dagger Factory for a Boolean whose get() yields true on every call; the nested InstanceHolder
 * class has no members.
 */
package cyrilix.alphabet.app.article;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {


    @Override

    public final Boolean get() {

        // Boolean.valueOf(true) returns the shared Boolean.TRUE rather than allocating a new
        // object.
        return Boolean.valueOf(true);

    }


    public static final class InstanceHolder {

    }

}
