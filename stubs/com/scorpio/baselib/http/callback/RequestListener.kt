// Stand-in for the maker's HTTP base library: a request listener.
package com.scorpio.baselib.http.callback

open class RequestListener
