/*
 * Shop location record; coordinates default to 0.0 and every text field defaults to null.
 */
package com.ch999.topic.model

data class ShopLocationInfoBean(
    val storeId: String? = null,
    val xtenant: String? = null,
    val name: String? = null,
    val address: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
)
