/*
 * Marks type usages; kept in class files but not visible to reflection.
 */
package androidextensions

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class TypeUseMarker
