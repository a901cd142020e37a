package androidextensions

/**
 * Source retention: the compiler discards it, so only source-level tools see it.
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class PropertySourceMarker // can only applied to field / property
