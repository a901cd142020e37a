/*
 * Marks classes; kept in class files but not visible to reflection.
 */
package androidextensions

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class BinaryClassMarker
