/*
 * Plain exception subclass that carries only a message and no cause.
 */
package exception

class ResolveException(message: String) : Exception(message)
