/*
 * Runtime retention lets the converter factory find the mark on API methods through reflection.
 */
package app.network

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class MoshiOnly
