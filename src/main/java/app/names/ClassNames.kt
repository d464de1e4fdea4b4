package app.names

import org.koin.mp.KoinPlatformTools
import kotlin.reflect.KClass

private val classNames: MutableMap<KClass<*>, String> =
  KoinPlatformTools.safeHashMap()

/**
 * A miss resolves and caches the name; later calls read the map.
 */
fun KClass<*>.nameOf(): String =
  classNames[this] ?: this.computeName()

// Resolves the name and stores it in the cache for later lookups.
fun KClass<*>.computeName(): String = KoinPlatformTools.getClassName(this)
  .also { classNames[this] = it }
