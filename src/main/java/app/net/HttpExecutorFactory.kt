/*
 * Builds an HttpExecutor from an HttpConfig and can be written as a lambda.
 */
package app.net

import com.ch999.lib.jiujihttp.config.HttpConfig

fun interface HttpExecutorFactory {
    fun createExecutor(config: HttpConfig): HttpExecutor
}
