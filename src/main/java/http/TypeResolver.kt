/*
 * Contract for turning a parameter or a class into a Type, throwing ResolveException on failure.
 */
package http

import java.lang.reflect.Type
import exception.ResolveException
import param.TypeParam

interface TypeResolver {
    @Throws(ResolveException::class)
    fun resolveParam(param: TypeParam): Type

    @Throws(ResolveException::class)
    fun resolveClass(clazz: Class<*>): Type
}
