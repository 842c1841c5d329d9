/*
 * Wires the app's object graph: a singleton component owns two Room databases, a preferences
 * DataStore and the repositories over them, and small builders create child components for
 * retained activities, activities, fragments, view models, views and services. SwitchingProvider
 * classes pick what to construct from an integer id. DoubleCheck wrappers make the singleton-level
 * objects get created once and then shared. A view model request goes from the activity's factory
 * through ViewModelCBuilder to ViewModelCImpl, whose providers pull repositories from
 * SingletonCImpl. Each child component keeps references to its parents, so one SingletonCImpl
 * serves every retained component built from it.
 */
package cyrilix.alphabet

import android.app.Activity
import android.app.Service
import android.content.Context
import android.view.View

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room
import androidx.room.RoomDatabase

import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.IdentifierNameString
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.Provider

import database.ContentDatabaseSource

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import norlevia.master.ProviderFactory

import cyrilix.alphabet.app.article.ArticleFragment
import cyrilix.alphabet.app.article.ArticleViewModel
import cyrilix.alphabet.app.main.MainActivity
import cyrilix.alphabet.app.main.bookmarks.BookmarksFragment
import cyrilix.alphabet.app.main.bookmarks.BookmarksViewModel
import cyrilix.alphabet.app.main.category.CategoryFragment
import cyrilix.alphabet.app.main.category.CategoryViewModel
import cyrilix.alphabet.app.main.home.HomeFragment
import cyrilix.alphabet.app.main.home.HomeViewModel
import cyrilix.alphabet.app.main.search.SearchFragment
import cyrilix.alphabet.app.main.search.SearchViewModel
import cyrilix.alphabet.data.content.source.ArticleAndContentRepository
import cyrilix.alphabet.data.content.source.ArticleContentDao
import cyrilix.alphabet.data.content.source.ArticleDao
import cyrilix.alphabet.data.content.source.CategoryDao
import cyrilix.alphabet.data.content.source.CategoryRepository
import cyrilix.alphabet.data.content.source.ContentDatabase
import cyrilix.alphabet.data.content.source.DefaultArticleAndContentRepository
import cyrilix.alphabet.data.content.source.DefaultCategoryRepository
import cyrilix.alphabet.data.user.source.BookmarkDao
import cyrilix.alphabet.data.user.source.BookmarkRepository
import cyrilix.alphabet.data.user.source.DataStoreRepository
import cyrilix.alphabet.data.user.source.DefaultBookmarkRepository
import cyrilix.alphabet.data.user.source.DefaultDataStoreRepository
import cyrilix.alphabet.data.user.source.UserDatabase

@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {
    /**
     * Has no members; SingletonCImpl takes its ApplicationContextModule through its constructor
     * instead.
     */
    class Builder

    /**
     * Root component with one provider field per object it can supply. All fields are assigned in
     * init before any get() can run, so a SwitchingProvider can safely read a sibling field. The
     * applicationContextModule supplies the Context used to open both databases and the DataStore.
     */
    class SingletonCImpl(
        @JvmField val applicationContextModule: ApplicationContextModule
    ) : App_HiltComponents.SingletonC() {
        /**
         * Self-reference handed to SwitchingProviders and to the retained-component builder, which
         * reach the shared providers through it.
         */
        @JvmField val singletonCImpl: SingletonCImpl = this

        /**
         * Shared ContentDatabase; SwitchingProvider cases 0, 2 and 6 read their DAOs from it.
         */
        @JvmField var contentDatabaseProvider: Provider<ContentDatabase>

        /**
         * Unscoped: each get() builds a new DefaultArticleAndContentRepository. The view models
         * below use the DoubleCheck-wrapped default field instead.
         */
        @JvmField var provideArticleAndContentRepositoryProvider: Provider<ArticleAndContentRepository>

        /**
         * The first get() builds the repository and every later call, from any view model, returns
         * that same instance.
         */
        @JvmField var defaultArticleAndContentRepositoryProvider: Provider<ArticleAndContentRepository>

        /**
         * Shared UserDatabase, read only by case 2 for the bookmark DAO.
         */
        @JvmField var userDatabaseProvider: Provider<UserDatabase>

        @JvmField var provideBookmarkRepositoryProvider: Provider<BookmarkRepository>

        /**
         * Single shared bookmark repository; ArticleViewModel and BookmarksViewModel both receive
         * this instance.
         */
        @JvmField var defaultBookmarkRepositoryProvider: Provider<BookmarkRepository>

        /**
         * Single DataStore for the whole component; case 5 explains why one instance matters.
         */
        @JvmField var dataStoreProvider: Provider<DataStore<Preferences>>

        @JvmField var provideDataStoreRepositoryProvider: Provider<DataStoreRepository>

        /**
         * Shared settings repository, passed to both HomeViewModel and ArticleViewModel.
         */
        @JvmField var defaultDataStoreRepositoryProvider: Provider<DataStoreRepository>

        @JvmField var provideCategoryRepositoryProvider: Provider<CategoryRepository>

        /**
         * Shared category repository, used only by HomeViewModel.
         */
        @JvmField var defaultCategoryRepositoryProvider: Provider<CategoryRepository>

        /**
         * Each id given here must match the when branch that returns that T. For example,
         * SwitchingProvider<UserDatabase>(this, 3) reaches branch 3, which builds a UserDatabase.
         * A wrong id still compiles but fails with a ClassCastException where the result is used.
         * Assignment order here does not change behaviour, because DoubleCheck.provider and
         * SwitchingProvider are lazy and nothing is built until the first get().
         */
        init {
            contentDatabaseProvider = DoubleCheck.provider(SwitchingProvider<ContentDatabase>(this, 1))
            provideArticleAndContentRepositoryProvider = SwitchingProvider<ArticleAndContentRepository>(this, 0)
            defaultArticleAndContentRepositoryProvider = DoubleCheck.provider(provideArticleAndContentRepositoryProvider)
            userDatabaseProvider = DoubleCheck.provider(SwitchingProvider<UserDatabase>(this, 3))
            provideBookmarkRepositoryProvider = SwitchingProvider<BookmarkRepository>(this, 2)
            defaultBookmarkRepositoryProvider = DoubleCheck.provider(provideBookmarkRepositoryProvider)
            dataStoreProvider = DoubleCheck.provider(SwitchingProvider<DataStore<Preferences>>(this, 5))
            provideDataStoreRepositoryProvider = SwitchingProvider<DataStoreRepository>(this, 4)
            defaultDataStoreRepositoryProvider = DoubleCheck.provider(provideDataStoreRepositoryProvider)
            provideCategoryRepositoryProvider = SwitchingProvider<CategoryRepository>(this, 6)
            defaultCategoryRepositoryProvider = DoubleCheck.provider(provideCategoryRepositoryProvider)
        }

        /**
         * Empty body: this component puts nothing into App.
         */
        override fun injectApp(app: App) {}

        /**
         * Returns an empty set, so no value is bound for this flag.
         */
        override fun getDisableFragmentGetContextFix(): Set<Boolean> {
            return ImmutableSet.of()
        }

        /**
         * Returns a fresh builder on each call; ServiceCImpl keeps no state and no link to this
         * component.
         */
        override fun serviceComponentBuilder(): ServiceComponentBuilder {
            return ServiceCBuilder()
        }

        /**
         * Every retained component built here shares this singleton, and with it the same
         * databases and repositories.
         */
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
            return ActivityRetainedCBuilder(singletonCImpl)
        }

        /**
         * Builds singleton-level objects by id. It holds no cache itself; sharing comes from the
         * DoubleCheck wrappers set up in init. Ids 0 to 6 are the only ones assigned, and any
         * other id reaches the AssertionError.
         */
        class SwitchingProvider<T>(
            @JvmField val singletonCImpl: SingletonCImpl,
            @JvmField val id: Int
        ) : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                return when (id) {
                    0 -> {
                        // Both get() calls on contentDatabaseProvider return the same
                        // DoubleCheck-cached ContentDatabase, so both DAOs come from one database.
                        val database = singletonCImpl.contentDatabaseProvider.get()
                        val articleDao: ArticleDao = database.articleDao()
                        // Throws NullPointerException if the DAO accessor returned null, so no
                        // repository is ever built around a null DAO.
                        Preconditions.checkNotNullFromProvides(articleDao)
                        val contentDatabase = singletonCImpl.contentDatabaseProvider.get()
                        val articleContentDao: ArticleContentDao = contentDatabase.articleContentDao()
                        Preconditions.checkNotNullFromProvides(articleContentDao)
                        DefaultArticleAndContentRepository(articleDao, articleContentDao) as T
                    }

                    1 -> {
                        // The application context from the module, so the database is not tied to
                        // any activity.
                        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        val builder: RoomDatabase.Builder<ContentDatabase> =
                            Room.databaseBuilder(context, ContentDatabase::class.java, "content.db")
                        val source = ContentDatabaseSource(context)
                        // createFromInputStream fills content.db from ContentDatabaseSource when
                        // Room first creates the file. fallbackToDestructiveMigration lets Room
                        // drop and recreate the tables when the stored schema version has no
                        // migration path. Both calls change the builder in place, so their return
                        // values can be ignored.
                        builder.createFromInputStream(source)
                        builder.fallbackToDestructiveMigration()
                        val database = builder.build()
                        // Removes the existing file so the database is created again when first opened
                        context.deleteDatabase("content.db")
                        // Cached by the DoubleCheck wrapper on contentDatabaseProvider, so this
                        // branch runs at most once per SingletonCImpl.
                        database as T
                    }

                    2 -> {
                        // The bookmark DAO comes from the user database and the article DAO from
                        // the content database, so DefaultBookmarkRepository works across both
                        // files.
                        val database = singletonCImpl.userDatabaseProvider.get()
                        val bookmarkDao: BookmarkDao = database.bookmarkDao()
                        Preconditions.checkNotNullFromProvides(bookmarkDao)
                        val contentDatabase = singletonCImpl.contentDatabaseProvider.get()
                        val articleDao: ArticleDao = contentDatabase.articleDao()
                        Preconditions.checkNotNullFromProvides(articleDao)
                        DefaultBookmarkRepository(bookmarkDao, articleDao) as T
                    }

                    3 -> {
                        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        // Database file "user", with no prepackaged data and no destructive
                        // fallback, unlike content.db.
                        Room.databaseBuilder(context, UserDatabase::class.java, "user").build() as T
                    }

                    4 -> {
                        // The store comes from the cached provider, so every DataStoreRepository
                        // built here works through one DataStore.
                        val store: DataStore<Preferences> = singletonCImpl.dataStoreProvider.get()
                        DefaultDataStoreRepository(store) as T
                    }

                    5 -> {
                        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                        Preconditions.checkNotNullFromProvides(context)
                        // Scope for DataStore's own work: the IO dispatcher handles file access,
                        // and the SupervisorJob keeps one failed child from cancelling the whole
                        // scope.
                        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                        val produceFile = ProviderFactory(1, context)
                        // The arguments are the corruption handler (none), the migrations (none),
                        // the scope, and a lambda that DataStore calls to get its file. DataStore
                        // allows only one active instance per file in a process, and the
                        // DoubleCheck wrapper on dataStoreProvider means this component creates
                        // just one.
                        PreferenceDataStoreFactory.create(null, emptyList(), scope) { produceFile() as File } as T
                    }

                    6 -> {
                        // The only branch that reads the category DAO.
                        val database = singletonCImpl.contentDatabaseProvider.get()
                        val categoryDao: CategoryDao = database.categoryDao()
                        Preconditions.checkNotNullFromProvides(categoryDao)
                        DefaultCategoryRepository(categoryDao) as T
                    }

                    else -> throw AssertionError(id)
                }
            }
        }
    }

    /**
     * Has no fields or members of its own.
     */
    class ServiceCImpl : App_HiltComponents.ServiceC()

    /**
     * One per retained activity scope, created by ActivityRetainedCBuilder. It keeps the singleton
     * so that the activity and view-model components built below share its repositories.
     */
    class ActivityRetainedCImpl(
        @JvmField val singletonCImpl: SingletonCImpl
    ) : App_HiltComponents.ActivityRetainedC() {
        @JvmField val activityRetainedCImpl: ActivityRetainedCImpl = this

        @JvmField var provideActivityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle>

        init {
            // Because of DoubleCheck, getActivityRetainedLifecycle() returns one
            // RetainedLifecycleImpl for the whole life of this component, so every caller sees the
            // same lifecycle.
            provideActivityRetainedLifecycleProvider = DoubleCheck.provider(SwitchingProvider<ActivityRetainedLifecycle>())
        }

        override fun activityComponentBuilder(): ActivityComponentBuilder {
            return ActivityCBuilder(singletonCImpl, activityRetainedCImpl)
        }

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
            return provideActivityRetainedLifecycleProvider.get()
        }

        /**
         * Single-object variant: id is fixed at 0, so the check in get() never throws. Each call
         * returns a new RetainedLifecycleImpl, and caching is left to the DoubleCheck wrapper
         * above.
         */
        class SwitchingProvider<T> : Provider<T> {
            @JvmField val id: Int = 0

            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                if (id != 0) {
                    throw AssertionError(id)
                }
                return RetainedLifecycleImpl() as T
            }
        }
    }

    /**
     * Built for each view model request, holding that view model's SavedStateHandle. Its providers
     * are unscoped, so each get() constructs a new view model, while the repositories passed in
     * come from the singleton's shared providers. The two parent components are plain constructor
     * parameters, used only in init to hand to each SwitchingProvider.
     */
    class ViewModelCImpl(
        singletonCImpl: SingletonCImpl,
        activityRetainedCImpl: ActivityRetainedCImpl,
        @JvmField val savedStateHandle: SavedStateHandle
    ) : App_HiltComponents.ViewModelC() {
        @JvmField var articleViewModelProvider: Provider<ArticleViewModel>

        @JvmField var bookmarksViewModelProvider: Provider<BookmarksViewModel>

        @JvmField var categoryViewModelProvider: Provider<CategoryViewModel>

        @JvmField var homeViewModelProvider: Provider<HomeViewModel>

        @JvmField var searchViewModelProvider: Provider<SearchViewModel>

        /**
         * Ids follow the order of the map in getHiltViewModelMap(): Article 0, Bookmarks 1, Category 2, Home 3,
         * Search 4. Reordering one side without the other hands out the wrong view model.
         */
        init {
            articleViewModelProvider = SwitchingProvider<ArticleViewModel>(singletonCImpl, this, 0)
            bookmarksViewModelProvider = SwitchingProvider<BookmarksViewModel>(singletonCImpl, this, 1)
            categoryViewModelProvider = SwitchingProvider<CategoryViewModel>(singletonCImpl, this, 2)
            homeViewModelProvider = SwitchingProvider<HomeViewModel>(singletonCImpl, this, 3)
            searchViewModelProvider = SwitchingProvider<SearchViewModel>(singletonCImpl, this, 4)
        }

        /**
         * Empty: no view model here is created through an assisted factory.
         */
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> {
            return ImmutableMap.of()
        }

        @Suppress("UNCHECKED_CAST")
        override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
            return LazyClassKeyMap.of(ImmutableMap.of<String, javax.inject.Provider<ViewModel>>(
                LazyClassKeyProvider.cyrilix_alphabet_app_article_ArticleViewModel, articleViewModelProvider as Provider<ViewModel>,
                LazyClassKeyProvider.cyrilix_alphabet_app_main_bookmarks_BookmarksViewModel, bookmarksViewModelProvider as Provider<ViewModel>,
                LazyClassKeyProvider.cyrilix_alphabet_app_main_category_CategoryViewModel, categoryViewModelProvider as Provider<ViewModel>,
                LazyClassKeyProvider.cyrilix_alphabet_app_main_home_HomeViewModel, homeViewModelProvider as Provider<ViewModel>,
                LazyClassKeyProvider.cyrilix_alphabet_app_main_search_SearchViewModel, searchViewModelProvider as Provider<ViewModel>
            ))
        }

        /**
         * Picks the view model through nested id checks. For example, id 2 passes the != 0 and !=
         * 1 tests, fails != 2 and returns a CategoryViewModel; id 5 passes all five tests and
         * throws AssertionError.
         */
        class SwitchingProvider<T>(
            @JvmField val singletonCImpl: SingletonCImpl,
            @JvmField val viewModelCImpl: ViewModelCImpl,
            @JvmField val id: Int
        ) : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                if (id != 0) {
                    if (id != 1) {
                        if (id != 2) {
                            if (id != 3) {
                                if (id != 4) {
                                    throw AssertionError(id)
                                }
                                return SearchViewModel(singletonCImpl.defaultArticleAndContentRepositoryProvider.get()) as T
                            }
                            return HomeViewModel(
                                singletonCImpl.defaultCategoryRepositoryProvider.get(),
                                singletonCImpl.defaultDataStoreRepositoryProvider.get(),
                                singletonCImpl.defaultArticleAndContentRepositoryProvider.get()
                            ) as T
                        }
                        // CategoryViewModel and ArticleViewModel are the only ones given the
                        // component's SavedStateHandle.
                        return CategoryViewModel(
                            viewModelCImpl.savedStateHandle,
                            singletonCImpl.defaultArticleAndContentRepositoryProvider.get()
                        ) as T
                    }
                    return BookmarksViewModel(singletonCImpl.defaultBookmarkRepositoryProvider.get()) as T
                }
                return ArticleViewModel(
                    viewModelCImpl.savedStateHandle,
                    singletonCImpl.defaultArticleAndContentRepositoryProvider.get(),
                    singletonCImpl.defaultBookmarkRepositoryProvider.get(),
                    singletonCImpl.defaultDataStoreRepositoryProvider.get()
                ) as T
            }
        }

        /**
         * Class-name keys for getHiltViewModelMap. Each value must equal the fully qualified name
         * of its class, or the LazyClassKeyMap lookup misses that view model.
         */
        @IdentifierNameString
        class LazyClassKeyProvider {
            companion object {
                @JvmField
                val cyrilix_alphabet_app_article_ArticleViewModel: String = "cyrilix.alphabet.app.article.ArticleViewModel"

                @JvmField
                val cyrilix_alphabet_app_main_bookmarks_BookmarksViewModel: String = "cyrilix.alphabet.app.main.bookmarks.BookmarksViewModel"

                @JvmField
                val cyrilix_alphabet_app_main_category_CategoryViewModel: String = "cyrilix.alphabet.app.main.category.CategoryViewModel"

                @JvmField
                val cyrilix_alphabet_app_main_home_HomeViewModel: String = "cyrilix.alphabet.app.main.home.HomeViewModel"

                @JvmField
                val cyrilix_alphabet_app_main_search_SearchViewModel: String = "cyrilix.alphabet.app.main.search.SearchViewModel"
            }
        }
    }

    /**
     * One per activity: it passes its parents on to the fragment and view-model builders and
     * supplies the view-model factory.
     */
    class ActivityCImpl(
        @JvmField val singletonCImpl: SingletonCImpl,
        @JvmField val activityRetainedCImpl: ActivityRetainedCImpl
    ) : App_HiltComponents.ActivityC() {
        @JvmField val activityCImpl: ActivityCImpl = this

        /**
         * Empty body: this component puts no members into MainActivity.
         */
        override fun injectMainActivity(mainActivity: MainActivity) {}

        override fun fragmentComponentBuilder(): FragmentComponentBuilder {
            // Passes all three parents on, so fragment components reach this activity's view-model
            // factory.
            return FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
        }

        override fun viewComponentBuilder(): ViewComponentBuilder {
            return ViewCBuilder()
        }

        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder {
            return ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
        }

        /**
         * Builds a new factory on each call, pairing the view-model key set with a fresh
         * ViewModelCBuilder. That builder turns each request's SavedStateHandle into a
         * ViewModelCImpl.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            val builder = ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), builder)
        }

        /**
         * Marks the five view-model classes this component can create, each with the value true.
         * The keys must match those in ViewModelCImpl.getHiltViewModelMap, or a listed class would
         * have no provider there.
         */
        override fun getViewModelKeys(): Map<Class<*>, Boolean> {
            return LazyClassKeyMap.of(ImmutableMap.of(
                LazyClassKeyProvider.cyrilix_alphabet_app_article_ArticleViewModel, true,
                LazyClassKeyProvider.cyrilix_alphabet_app_main_bookmarks_BookmarksViewModel, true,
                LazyClassKeyProvider.cyrilix_alphabet_app_main_category_CategoryViewModel, true,
                LazyClassKeyProvider.cyrilix_alphabet_app_main_home_HomeViewModel, true,
                LazyClassKeyProvider.cyrilix_alphabet_app_main_search_SearchViewModel, true
            ))
        }

        /**
         * Holds the same strings as ViewModelCImpl.LazyClassKeyProvider, so renaming a view-model
         * class means changing both.
         */
        @IdentifierNameString
        class LazyClassKeyProvider {
            companion object {
                @JvmField
                val cyrilix_alphabet_app_article_ArticleViewModel: String = "cyrilix.alphabet.app.article.ArticleViewModel"

                @JvmField
                val cyrilix_alphabet_app_main_bookmarks_BookmarksViewModel: String = "cyrilix.alphabet.app.main.bookmarks.BookmarksViewModel"

                @JvmField
                val cyrilix_alphabet_app_main_category_CategoryViewModel: String = "cyrilix.alphabet.app.main.category.CategoryViewModel"

                @JvmField
                val cyrilix_alphabet_app_main_home_HomeViewModel: String = "cyrilix.alphabet.app.main.home.HomeViewModel"

                @JvmField
                val cyrilix_alphabet_app_main_search_SearchViewModel: String = "cyrilix.alphabet.app.main.search.SearchViewModel"
            }
        }
    }

    class ViewCImpl : App_HiltComponents.ViewC()

    /**
     * Only the activity component is kept; the other parents are plain constructor parameters.
     */
    class FragmentCImpl(
        singletonCImpl: SingletonCImpl,
        activityRetainedCImpl: ActivityRetainedCImpl,
        @JvmField val activityCImpl: ActivityCImpl
    ) : App_HiltComponents.FragmentC() {
        /**
         * Empty inject bodies: fragments receive no members from this component.
         */
        override fun injectArticleFragment(articleFragment: ArticleFragment) {}

        /**
         * Delegates to the owning activity, so fragments use the same view-model keys and builder
         * path.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            return activityCImpl.getHiltInternalFactoryFactory()
        }

        override fun injectBookmarksFragment(bookmarksFragment: BookmarksFragment) {}

        override fun injectCategoryFragment(categoryFragment: CategoryFragment) {}

        override fun injectHomeFragment(homeFragment: HomeFragment) {}

        override fun injectSearchFragment(searchFragment: SearchFragment) {}

        /**
         * Returns a fresh builder each call; the resulting component keeps no parent.
         */
        override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder {
            return ViewWithFragmentCBuilder()
        }
    }

    class ViewWithFragmentCImpl : App_HiltComponents.ViewWithFragmentC()

    /**
     * Stores the service only so build() can check that it was set; ServiceCImpl does not receive
     * it.
     */
    class ServiceCBuilder : App_HiltComponents.ServiceC.Builder {
        @JvmField var service: Service? = null

        override fun service(service: Service): ServiceComponentBuilder {
            this.service = service
            return this
        }

        override fun build(): ServiceComponent {
            // Throws IllegalStateException if service() was never called.
            Preconditions.checkBuilderRequirement(service, Service::class.java)
            return ServiceCImpl()
        }
    }

    /**
     * Builder fields start null; both setters must be called before build(), which checks them.
     */
    class ViewModelCBuilder(
        @JvmField val singletonCImpl: SingletonCImpl,
        @JvmField val activityRetainedCImpl: ActivityRetainedCImpl
    ) : App_HiltComponents.ViewModelC.Builder {
        @JvmField var savedStateHandle: SavedStateHandle? = null

        @JvmField var viewModelLifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(savedStateHandle: SavedStateHandle): ViewModelComponentBuilder {
            this.savedStateHandle = savedStateHandle
            return this
        }

        override fun build(): ViewModelComponent {
            // If either setter was skipped, build() throws here. After this check savedStateHandle
            // cannot be null, so the !! below holds.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
            return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle!!)
        }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
            this.viewModelLifecycle = viewModelLifecycle
            return this
        }
    }

    class ViewCBuilder : App_HiltComponents.ViewC.Builder {
        /**
         * As with the service builder, the view is kept only for the check in build().
         */
        @JvmField var view: View? = null

        override fun view(view: View): ViewComponentBuilder {
            this.view = view
            return this
        }

        override fun build(): ViewComponent {
            Preconditions.checkBuilderRequirement(view, View::class.java)
            return ViewCImpl()
        }
    }

    class ViewWithFragmentCBuilder : App_HiltComponents.ViewWithFragmentC.Builder {
        /**
         * The view is kept only so build() can check that it was set.
         */
        @JvmField var view: View? = null

        override fun view(view: View): ViewWithFragmentComponentBuilder {
            this.view = view
            return this
        }

        override fun build(): ViewWithFragmentComponent {
            Preconditions.checkBuilderRequirement(view, View::class.java)
            return ViewWithFragmentCImpl()
        }
    }

    /**
     * The fragment is required before build() even though FragmentCImpl does not keep it.
     */
    class FragmentCBuilder(
        @JvmField val singletonCImpl: SingletonCImpl,
        @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
        @JvmField val activityCImpl: ActivityCImpl
    ) : App_HiltComponents.FragmentC.Builder {
        @JvmField var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            this.fragment = fragment
            return this
        }

        override fun build(): FragmentComponent {
            Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
            return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl)
        }
    }

    /**
     * The activity must be set before build(), although ActivityCImpl keeps only the parent
     * components.
     */
    class ActivityCBuilder(
        @JvmField val singletonCImpl: SingletonCImpl,
        @JvmField val activityRetainedCImpl: ActivityRetainedCImpl
    ) : App_HiltComponents.ActivityC.Builder {
        @JvmField var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder {
            this.activity = activity
            return this
        }

        override fun build(): ActivityComponent {
            Preconditions.checkBuilderRequirement(activity, Activity::class.java)
            return ActivityCImpl(singletonCImpl, activityRetainedCImpl)
        }
    }

    /**
     * A SavedStateHandleHolder must be supplied before build(), even though ActivityRetainedCImpl
     * itself does not store it.
     */
    class ActivityRetainedCBuilder(
        @JvmField val singletonCImpl: SingletonCImpl
    ) : App_HiltComponents.ActivityRetainedC.Builder {
        @JvmField var savedStateHandleHolder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
            this.savedStateHandleHolder = savedStateHandleHolder
            return this
        }

        override fun build(): ActivityRetainedComponent {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
            return ActivityRetainedCImpl(singletonCImpl)
        }
    }
}
