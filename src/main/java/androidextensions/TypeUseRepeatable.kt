/*
 * Source-only marker on type usages, parameterised by any ValueHandler type.
 */
package androidextensions

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class TypeUseRepeatable<P : ValueHandler<*>>
