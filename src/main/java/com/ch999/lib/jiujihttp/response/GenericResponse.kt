/*
 * Generic response envelope holding a status code, an optional message and an optional typed
 * payload.
 */
package com.ch999.lib.jiujihttp.response

class GenericResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)
