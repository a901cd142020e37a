/*
 * Declares how chat entry parameters are written into an optional Bundle, how they are read back
 * as a ChatRoute, and which scene numbers are accepted; DefaultImNavigator implements it.
 */
package com.ch999.im.util

import android.os.Bundle

interface ImNavigator {
    fun putSceneName(bundle: Bundle?, scene: String?)
    fun putScene(bundle: Bundle?, scene: Int?)
    fun putLastPagePath(bundle: Bundle?, lastPagePath: String?)
    fun putDefaults(bundle: Bundle?)
    fun putProductType(bundle: Bundle?, productType: Int?)
    fun create(bundle: Bundle?): ChatRoute
    fun isSceneEnabled(scene: Int): Boolean
    fun putOrder(bundle: Bundle?, orderId: Int?, orderType: String?)
}
