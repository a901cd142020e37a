/*
 * Holds a mutable, volatile brand string that isJiuji compares with the default constant.
 */
package com.ch999.im.util

object DefaultBrandStatus : BrandStatus {
    const val BRAND_JIUJI = "jiuji"

    @Volatile
    var brand = BRAND_JIUJI

    override val isJiuji: Boolean
        get() = brand == BRAND_JIUJI
}
