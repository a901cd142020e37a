/*
 * Exposes chat-routing and brand-status calls through one object by forwarding each call unchanged
 * to two fixed default implementations. Callers fill a Bundle through the put methods and then
 * pass it to create to get a ChatRoute.
 */
package app.chat

import android.os.Bundle
import com.ch999.im.util.BrandStatus
import com.ch999.im.util.ChatRoute
import com.ch999.im.util.DefaultBrandStatus
import com.ch999.im.util.DefaultImNavigator
import com.ch999.im.util.ImNavigator

object ImRouter : ImNavigator, BrandStatus {
    /**
     * Fixed when the object is initialized and has no setter, so changing navigation behaviour
     * means changing this assignment.
     */
    private val navigator: ImNavigator = DefaultImNavigator
    private val brandStatus: BrandStatus = DefaultBrandStatus

    override fun putSceneName(bundle: Bundle?, scene: String?) {
        navigator.putSceneName(bundle, scene)
    }

    override fun putScene(bundle: Bundle?, scene: Int?) {
        navigator.putScene(bundle, scene)
    }

    override fun putLastPagePath(bundle: Bundle?, lastPagePath: String?) {
        navigator.putLastPagePath(bundle, lastPagePath)
    }

    override fun putDefaults(bundle: Bundle?) {
        navigator.putDefaults(bundle)
    }

    override fun putProductType(bundle: Bundle?, productType: Int?) {
        navigator.putProductType(bundle, productType)
    }

    override fun create(bundle: Bundle?): ChatRoute {
        return navigator.create(bundle)
    }

    override fun isSceneEnabled(scene: Int): Boolean {
        return navigator.isSceneEnabled(scene)
    }

    /**
     * The custom getter runs on every access and stores nothing, so it always returns the brand
     * status object's current value.
     */
    override val isJiuji: Boolean
        get() = brandStatus.isJiuji

    override fun putOrder(bundle: Bundle?, orderId: Int?, orderType: String?) {
        navigator.putOrder(bundle, orderId, orderType)
    }
}
