/*
 * Walks a class's superclass chain to find the type argument at a given position; for class A :
 * B<String>(), findArgument(A::class.java) returns String.
 */
package http

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object TypeArgumentFinder {
    /**
     * 递归查找类型参数
     *
     * @param argumentIndex 查找第N个类型参数
     * @param includeInterface 是否查找Interface中的类型参数
     */
    fun findArgument(
        type: Type?,
        argumentIndex: Int = 0,
        includeInterface: Boolean = false,
    ): Type? {
        if (type == null) {
            return null
        }
        if (type == Any::class.java) {
            return null
        }
        // Only plain classes are walked; a ParameterizedType or any other Type yields null.
        val clazz = type as? Class<*> ?: return null
        val genericSuperclass = clazz.genericSuperclass ?: return null

        // Type extends ParentClass<Arguments>
        // generic superclass
        val superArgument =
            (genericSuperclass as? ParameterizedType)?.actualTypeArguments?.getOrNull(argumentIndex)
        if (superArgument != null) {
            return superArgument
        }
        // Interfaces are checked only after the direct superclass had no argument at that index.
        if (includeInterface) {
            for (genericInterface in clazz.genericInterfaces) {
                val interfaceArguments =
                // Type implements Interface<Arguments>
                (genericInterface as? ParameterizedType)?.actualTypeArguments ?: continue
                // generic interface
                val interfaceArgument = interfaceArguments.getOrNull(argumentIndex)
                if (interfaceArgument != null) {
                    return interfaceArgument
                }
            }
        }
        // super(genericSuperclass)

        return findArgument(genericSuperclass, argumentIndex, includeInterface)
    }
}
