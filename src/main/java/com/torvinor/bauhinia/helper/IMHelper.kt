/*
 * Holds a single compile-time string constant that is used as a log tag.
 */
package com.torvinor.bauhinia.helper

object IMHelper {
    const val IMOA_LOG_TAG = "IMOA"
}
