/*
 * A sample run prints what three pieces return against a local AppServer. These are a
 * DefaultRequestBuilder call awaited with runBlocking, a TopicViewModel shop lookup polled on the
 * main looper, and a Markwon parse with the link-resolver and tables plugins. use closes the
 * server when run returns or throws.
 */
package example

import app.markdown.LinkResolverPlugin
import app.markdown2.MarkwonTablesPlugin
import appserver.AppServer
import com.ch999.lib.jiujihttp.config.HttpConfig
import com.ch999.lib.jiujihttp.request.DefaultRequestBuilder
import com.ch999.topic.viewmodel.TopicViewModel
import io.noties.markwon.Markwon
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() = AppServer().use { server ->
        HttpConfig.default.baseUrl = server.baseUrl
        // The path has no leading slash because baseUrl already ends with one.
        val request = DefaultRequestBuilder<String>(String::class.java).setUrl("im/conversations")
        println("RequestBuilder: " + runBlocking { request.await() })

        val model = TopicViewModel()
        model.loadShopLocation("16", "0")
        waitUntil { model.mShopInfoResult.value != null }
        println("TopicViewModel: " + model.mShopInfoResult.value!!.data)

        val markwon = Markwon.builder(RuntimeEnvironment.getApplication())
            .usePlugin(LinkResolverPlugin.create { _, link -> println(link) })
            .usePlugin(MarkwonTablesPlugin.create()).build()
        val document = markwon.parse("门店\n店 | 地址\n--- | ---\n五一路 | 88 号")
        println("Markdown: " + document.firstChild + ", " + document.lastChild)
    }
}
