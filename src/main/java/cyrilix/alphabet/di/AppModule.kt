/*
 * An empty Hilt module installed in the application-wide singleton component, providing nothing.
 */
package cyrilix.alphabet.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class) @Module class AppModule {}
