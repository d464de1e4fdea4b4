/*
 * Maps a Java class model to its ClassDescriptor and returns null when no route finds one. Nested
 * classes are resolved by recursing up through their outer classes before the package level is
 * reached.
 */
package app.resolution

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

// Finds the descriptor of a Java class: source classes come from the resolver cache,
// nested classes from the scope of their outer class, the rest from the package fragments.
class JavaClassResolver(
    val packageFragmentProvider: LazyJavaPackageFragmentProvider,
    private val javaResolverCache: JavaResolverCache
) {

    fun resolveClass(javaClass: JavaClass): ClassDescriptor? {
        val fqName = javaClass.fqName
        // A source-origin class with a known name is answered only by the cache, and a null from
        // the cache is returned without trying the other routes.
        if (fqName != null && javaClass.lightClassOriginKind == LightClassOriginKind.SOURCE) {
            return javaResolverCache.getClassResolvedFromSource(fqName)
        }
        val outerClass = javaClass.outerClass
        if (outerClass != null) {
            // The outer class is resolved recursively first. If it resolves to null, the nested
            // class also yields null.
            val outerClassScope = resolveClass(outerClass)?.unsubstitutedInnerClassesScope
            return outerClassScope?.getContributedClassifier(javaClass.name, NoLookupLocation.FROM_JAVA_LOADER) as? ClassDescriptor
        }
        // A top-level class with no qualified name cannot be located in any package.
        if (fqName == null) {
            return null
        }
        // Only the first fragment of the parent package is searched; for a.b.C that package is
        // a.b.
        return packageFragmentProvider.getPackageFragments(fqName.parent()).firstOrNull()?.`findClassifierByJavaClass$descriptors_jvm`(javaClass)
    }
}
