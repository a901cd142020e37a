/*
 * Anything that exposes a reflection Type, which may be null.
 */
package param

import java.lang.reflect.Type

interface TypeParam {
    val type: Type?
}
