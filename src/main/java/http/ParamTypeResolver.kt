/*
 * Resolves a Type from a parameter's own type, or from the first type argument in a class's
 * superclass chain, throwing ResolveException instead of returning null.
 */
package http

import java.lang.reflect.Type
import exception.ResolveException
import param.TypeParam

class ParamTypeResolver : TypeResolver {
    @Throws(ResolveException::class)
    override fun resolveParam(param: TypeParam): Type {
        return param.type ?: throw ResolveException("param.type is null")
    }

    @Throws(ResolveException::class)
    override fun resolveClass(clazz: Class<*>): Type {
        return TypeArgumentFinder.findArgument(clazz)
            ?: throw ResolveException("getGenericType from $clazz is null")
    }
}
