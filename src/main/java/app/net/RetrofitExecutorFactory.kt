/*
 * Returns a new RetrofitExecutor built from the given config each time it is called.
 */
package app.net

import com.ch999.lib.jiujihttp.config.HttpConfig
import com.ch999.lib.jiujihttp.executor.retrofit.RetrofitExecutor

class RetrofitExecutorFactory : HttpExecutorFactory {
    override fun createExecutor(config: HttpConfig): HttpExecutor {
        return RetrofitExecutor(config)
    }
}
