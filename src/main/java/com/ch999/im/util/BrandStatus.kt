/*
 * Declares a single read-only flag, isJiuji, for brand-dependent behaviour.
 */
package com.ch999.im.util

interface BrandStatus {
    val isJiuji: Boolean
}
