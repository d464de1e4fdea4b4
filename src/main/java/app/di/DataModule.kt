/*
 * Builds Koin definitions by hand and saves them straight into the module behind a scope DSL.
 * defineModule makes one BeanDefinition per data type, wraps it in either a per-scope or a
 * per-call instance factory, and stores it under a key made from that type and the DSL's scope
 * qualifier. Each definition's creator is a private singleton object that Koin invokes with the
 * requesting scope and the call's parameters. Those creators resolve their collaborators from the
 * scope and pick an optional Map out of the parameters. Nothing is resolved while registering;
 * every lookup happens only when an instance is requested, so dependencies must be declared or
 * visible in that scope by then.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import android.content.Context
import app.config.ConfigProvider
import app.core.CoreController
import app.core.SdkClient
import app.data.ContentProvider
import app.data.ContentRepository
import app.data.ContextStore
import app.data.DataLoader
import app.data.PresenterModel
import app.data.SearchRepository
import app.data.ServiceClient
import app.data.SyncGateway
import app.data.SyncService
import app.modules.ModuleProvider
import app.state.StateStore
import app.util.IntentLauncher
import app.view.ViewController
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.error.DefinitionParameterException
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.ScopeDSL
import org.koin.ext.getFullName

/**
 * Registers two scoped definitions and the factory definitions of the data classes
 * in the given scope.
 */
object DataModule : ModuleProvider {
    /**
     * Every block below repeats three steps: build a definition tied to this scope's qualifier,
     * wrap it in an instance factory matching its kind, and save it in the module's mapping table.
     * Each type appears once, so no two blocks produce the same key.
     */
    override fun defineModule(module: ScopeDSL) {
        // The definition gets the scope qualifier as its scope, the class as its primary type, no
        // qualifier, the factory object as its creator and no secondary types, so only a lookup by
        // ScopedSession itself finds it.
        module.module.let { registry ->
            BeanDefinition<ScopedSession>(
                module.scopeQualifier,
                ScopedSession::class,
                null,
                ScopedSessionFactory,
                Kind.Scoped,
                emptyList(),
            ).let {
                // ScopedInstanceFactory keeps one ScopedSession per scope instance and returns
                // that same object to later requests in the same scope.
                val factory = ScopedInstanceFactory(it)
                // The key joins the primary type, an empty qualifier slot and the scope qualifier,
                // so the same class declared under a different scope gets its own entry.
                registry.saveMapping(indexKey(it.primaryType, null, module.scopeQualifier), factory)
                Pair(registry, factory)
            }
        }
        // Same pattern as the session: at most one ScopedCache per scope instance, built on its
        // first request.
        module.module.let { registry ->
            BeanDefinition<ScopedCache>(
                module.scopeQualifier,
                ScopedCache::class,
                null,
                ScopedCacheFactory,
                Kind.Scoped,
                emptyList(),
            ).let {
                val factory = ScopedInstanceFactory(it)
                registry.saveMapping(indexKey(it.primaryType, null, module.scopeQualifier), factory)
                Pair(registry, factory)
            }
        }
        // From here on every definition is Kind.Factory, so each resolution runs its factory
        // object again and returns a new instance.
        module.module.let { registry ->
            BeanDefinition<ContentRepository>(
                module.scopeQualifier,
                ContentRepository::class,
                null,
                ContentRepositoryFactory,
                Kind.Factory,
                emptyList(),
            ).let {
                // FactoryInstanceFactory caches nothing, which also means each new
                // ContentRepository triggers a fresh ViewController lookup.
                val factory = FactoryInstanceFactory(it)
                registry.saveMapping(indexKey(it.primaryType, null, module.scopeQualifier), factory)
                Pair(registry, factory)
            }
        }
        module.module.let { registry ->
            BeanDefinition<ServiceClient>(
                module.scopeQualifier,
                ServiceClient::class,
                null,
                ServiceClientFactory,
                Kind.Factory,
                emptyList(),
            ).let {
                val factory = FactoryInstanceFactory(it)
                registry.saveMapping(indexKey(it.primaryType, null, module.scopeQualifier), factory)
                Pair(registry, factory)
            }
        }
        module.module.let { registry ->
            BeanDefinition<DataLoader>(
                module.scopeQualifier,
                DataLoader::class,
                null,
                DataLoaderFactory,
                Kind.Factory,
                emptyList(),
            ).let {
                val factory = FactoryInstanceFactory(it)
                registry.saveMapping(indexKey(it.primaryType, null, module.scopeQualifier), factory)
                Pair(registry, factory)
            }
        }
        module.module.let { registry ->
            BeanDefinition<SearchRepository>(
                module.scopeQualifier,
                SearchRepository::class,
                null,
                SearchRepositoryFactory,
                Kind.Factory,
                emptyList(),
            ).let {
                val factory = FactoryInstanceFactory(it)
                registry.saveMapping(indexKey(it.primaryType, null, module.scopeQualifier), factory)
                Pair(registry, factory)
            }
        }
        module.module.let { registry ->
            BeanDefinition<SyncGateway>(
                module.scopeQualifier,
                SyncGateway::class,
                null,
                SyncGatewayFactory,
                Kind.Factory,
                emptyList(),
            ).let {
                val factory = FactoryInstanceFactory(it)
                registry.saveMapping(indexKey(it.primaryType, null, module.scopeQualifier), factory)
                Pair(registry, factory)
            }
        }
        module.module.let { registry ->
            BeanDefinition<SyncService>(
                module.scopeQualifier,
                SyncService::class,
                null,
                SyncServiceFactory,
                Kind.Factory,
                emptyList(),
            ).let {
                val factory = FactoryInstanceFactory(it)
                registry.saveMapping(indexKey(it.primaryType, null, module.scopeQualifier), factory)
                Pair(registry, factory)
            }
        }
        module.module.let { registry ->
            BeanDefinition<ContentProvider>(
                module.scopeQualifier,
                ContentProvider::class,
                null,
                ContentProviderFactory,
                Kind.Factory,
                emptyList(),
            ).let {
                val factory = FactoryInstanceFactory(it)
                registry.saveMapping(indexKey(it.primaryType, null, module.scopeQualifier), factory)
                Pair(registry, factory)
            }
        }
        module.module.let { registry ->
            BeanDefinition<PresenterModel>(
                module.scopeQualifier,
                PresenterModel::class,
                null,
                PresenterModelFactory,
                Kind.Factory,
                emptyList(),
            ).let {
                val factory = FactoryInstanceFactory(it)
                registry.saveMapping(indexKey(it.primaryType, null, module.scopeQualifier), factory)
                Pair(registry, factory)
            }
        }
        module.module.let { registry ->
            BeanDefinition<ContextStore>(
                module.scopeQualifier,
                ContextStore::class,
                null,
                ContextStoreFactory,
                Kind.Factory,
                emptyList(),
            ).let {
                val factory = FactoryInstanceFactory(it)
                registry.saveMapping(indexKey(it.primaryType, null, module.scopeQualifier), factory)
                Pair(registry, factory)
            }
        }
    }

    /**
     * Only the Scope lookup feeds the session; the parameters are ignored.
     */
    private object ScopedSessionFactory : (Scope, ParametersHolder) -> ScopedSession {
        override fun invoke(
            scope: Scope,
            args: ParametersHolder,
        ) = ScopedSession(scope.get(Scope::class, null, null))
    }

    /**
     * Built like ScopedSessionFactory, from the same Scope lookup and with the parameters ignored.
     */
    private object ScopedCacheFactory : (Scope, ParametersHolder) -> ScopedCache {
        override fun invoke(
            scope: Scope,
            args: ParametersHolder,
        ) = ScopedCache(scope.get(Scope::class, null, null))
    }

    /**
     * The map is the first parameter value that is a Map, and it is null when none was passed. For
     * example, parametersOf("id", mapOf("a" to 1), mapOf("b" to 2)) yields the map holding "a",
     * and the second map is dropped. ViewController comes from the scope, and scope.get throws
     * when it has no definition.
     */
    private object ContentRepositoryFactory : (Scope, ParametersHolder) -> ContentRepository {
        override fun invoke(
            scope: Scope,
            args: ParametersHolder,
        ) = ContentRepository(
            args.values.firstOrNull { it is Map<*, *> } as? Map<*, *>,
            scope.get(ViewController::class, null, null),
        )
    }

    /**
     * Same first-Map rule; IntentLauncher and then SdkClient are resolved from the scope on every
     * call, in constructor order.
     */
    private object ServiceClientFactory : (Scope, ParametersHolder) -> ServiceClient {
        override fun invoke(
            scope: Scope,
            args: ParametersHolder,
        ) = ServiceClient(
            args.values.firstOrNull { it is Map<*, *> } as? Map<*, *>,
            scope.get(IntentLauncher::class, null, null),
            scope.get(SdkClient::class, null, null),
        )
    }

    /**
     * Takes the optional map plus an SdkClient from the scope, using the same rules as the
     * factories above.
     */
    private object DataLoaderFactory : (Scope, ParametersHolder) -> DataLoader {
        override fun invoke(
            scope: Scope,
            args: ParametersHolder,
        ) = DataLoader(
            args.values.firstOrNull { it is Map<*, *> } as? Map<*, *>,
            scope.get(SdkClient::class, null, null),
        )
    }

    /**
     * Pairs the optional map with the scope's StateStore.
     */
    private object SearchRepositoryFactory : (Scope, ParametersHolder) -> SearchRepository {
        override fun invoke(
            scope: Scope,
            args: ParametersHolder,
        ) = SearchRepository(
            args.values.firstOrNull { it is Map<*, *> } as? Map<*, *>,
            scope.get(StateStore::class, null, null),
        )
    }

    /**
     * Resolves StateStore before ViewController, since Kotlin evaluates arguments left to right; a
     * failure on StateStore stops the build before ViewController is requested.
     */
    private object SyncGatewayFactory : (Scope, ParametersHolder) -> SyncGateway {
        override fun invoke(
            scope: Scope,
            args: ParametersHolder,
        ) = SyncGateway(
            args.values.firstOrNull { it is Map<*, *> } as? Map<*, *>,
            scope.get(StateStore::class, null, null),
            scope.get(ViewController::class, null, null),
        )
    }

    /**
     * Needs both CoreController and SdkClient from the scope besides the optional map.
     */
    private object SyncServiceFactory : (Scope, ParametersHolder) -> SyncService {
        override fun invoke(
            scope: Scope,
            args: ParametersHolder,
        ) = SyncService(
            args.values.firstOrNull { it is Map<*, *> } as? Map<*, *>,
            scope.get(CoreController::class, null, null),
            scope.get(SdkClient::class, null, null),
        )
    }

    private object ContentProviderFactory : (Scope, ParametersHolder) -> ContentProvider {
        override fun invoke(
            scope: Scope,
            args: ParametersHolder,
        ): ContentProvider {
            // A missing map is not an error here; the constructor simply receives null.
            val map = args.values.firstOrNull { it is Map<*, *> } as? Map<*, *>
            // the config is resolved before the state store, but passed after it
            val config: ConfigProvider = scope.get(ConfigProvider::class, null, null)
            val state: StateStore = scope.get(StateStore::class, null, null)
            // The constructor takes the map, then the state, then the config.
            return ContentProvider(map, state, config)
        }
    }

    /**
     * This is the only factory that needs a caller-supplied value: getOrNull looks for a parameter
     * of type PresenterModel.Args. When none is present it throws DefinitionParameterException
     * carrying Args's full class name. That throw happens before ConfigProvider and StateStore are
     * resolved, because the Args argument is evaluated first.
     */
    private object PresenterModelFactory : (Scope, ParametersHolder) -> PresenterModel {
        override fun invoke(
            scope: Scope,
            args: ParametersHolder,
        ) = PresenterModel(
            args.values.firstOrNull { it is Map<*, *> } as? Map<*, *>,
            args.getOrNull<PresenterModel.Args>(PresenterModel.Args::class)
                ?: throw DefinitionParameterException(
                    "No value found for type '" + PresenterModel.Args::class.getFullName() + "'",
                ),
            scope.get(ConfigProvider::class, null, null),
            scope.get(StateStore::class, null, null),
        )
    }

    /**
     * Hands the store the optional map, the Android Context and the Scope itself, all taken from
     * the requesting scope; if the scope has no Context definition, scope.get throws and no store
     * is built.
     */
    private object ContextStoreFactory : (Scope, ParametersHolder) -> ContextStore {
        override fun invoke(
            scope: Scope,
            args: ParametersHolder,
        ) = ContextStore(
            args.values.firstOrNull { it is Map<*, *> } as? Map<*, *>,
            scope.get(Context::class, null, null),
            scope.get(Scope::class, null, null),
        )
    }
}
