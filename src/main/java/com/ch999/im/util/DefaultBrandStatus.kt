package com.ch999.im.util

/**
 * The brand the app runs as; [brand] may change at run time.
 */
object DefaultBrandStatus : BrandStatus {
    const val BRAND_JIUJI = "jiuji"

    @Volatile
    var brand = BRAND_JIUJI

    override val isJiuji: Boolean
        get() = brand == BRAND_JIUJI
}
