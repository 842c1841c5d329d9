package cyrilix.alphabet.app.main;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for MainActivity; called once per instance to inject it.
 */
@InstallIn
@GeneratedEntryPoint
@OriginatingElement
public interface MainActivity_GeneratedInjector {
    void inject();
}
