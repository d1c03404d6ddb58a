package com.draroro.api

/** A request that failed: the server's status code and message, or -1 and the cause's message. */
class ApiException(val code: Int, message: String?) : Exception(message) {
    companion object {
        fun create(code: Int, msg: String?) = ApiException(code, msg)
    }
}
