// Stand-in for the maker's base library: a request's listener, with nothing to hear.
package com.scorpio.baselib.http.callback

open class RequestListener
