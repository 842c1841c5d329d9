/*
 * An empty abstract Hilt module for the singleton component, declaring no bindings.
 */
package cyrilix.alphabet.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class) @Module abstract class AppModuleBinds {}
