/*
 * Declares a generic interface ValueHandler with type parameter T and no members.
 */
package androidextensions

interface ValueHandler<T>
