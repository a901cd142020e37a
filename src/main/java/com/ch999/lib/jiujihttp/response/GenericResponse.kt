package com.ch999.lib.jiujihttp.response

/**
 * The server's envelope.
 */
class GenericResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)
