/*
 * Repeatable source-only marker whose handler type P must accept values of T.
 */
package androidextensions

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class RepeatableMarker<T, P : ValueHandler<in T>>(
)
