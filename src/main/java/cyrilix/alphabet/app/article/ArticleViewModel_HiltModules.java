package cyrilix.alphabet.app.article;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class ArticleViewModel_HiltModules {
    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {
    }
    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }
}
