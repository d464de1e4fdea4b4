package app.resolution

import li.d0_2

// Finds the descriptor of a Java class: source classes come from the resolver cache,
// nested classes from the scope of their outer class, the rest from the package fragments.
class JavaClassResolver(
    val packageFragmentProvider: hi.f_2,
    private val javaResolverCache: fi.g_2
) {

    fun resolveClass(javaClass: li.g_2): vh.e_2? {
        val fqName = javaClass.e()
        // A named source class is answered by the cache alone, even when the cache returns null.
        if (fqName != null && javaClass.N() == d0_2.SOURCE) {
            return javaResolverCache.c(fqName)
        }
        val outerClass = javaClass.w()
        // A nested class resolves its outer class first, recursing outward, then looks itself up
        // there; a non-class result gives null.
        if (outerClass != null) {
            val outerClassScope = resolveClass(outerClass)?.H0()
            return outerClassScope?.g(javaClass.name, di.d_2.FROM_JAVA_LOADER) as? vh.e_2
        }
        // A class with no name and no outer class cannot be found.
        if (fqName == null) {
            return null
        }
        return packageFragmentProvider.a(fqName.e()).firstOrNull()?.U0(javaClass)
    }
}
