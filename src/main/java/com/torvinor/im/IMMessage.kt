/*
 * Plain data holder for one chat message; Java reads the @JvmField fields directly, while
 * plainContent goes through generated getters and setters.
 */
package com.torvinor.im

import kotlin.jvm.JvmField

class IMMessage
{
    @JvmField
    var sender:Long = 0
    @JvmField
    var receiver:Long = 0
    @JvmField
    var msgLocalID:Long = 0
    @JvmField
    var content:String? = null
    var plainContent:String? = null

    @JvmField
    var isSelf = false
    @JvmField
    var timestamp:Long = 0
    @JvmField
    var secret = false
}
