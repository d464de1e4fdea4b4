package app.names

import naming.ClassNameProvider
import kotlin.reflect.KClass

private val classNames: MutableMap<KClass<*>, String> =
  ClassNameProvider.createCache()

/**
 * A miss resolves and caches the name; later calls read the map.
 */
fun KClass<*>.nameOf(): String =
  classNames[this] ?: this.computeName()

// Resolves the name and stores it in the cache for later lookups.
fun KClass<*>.computeName(): String = ClassNameProvider.resolveName(this)
  .also { classNames[this] = it }
