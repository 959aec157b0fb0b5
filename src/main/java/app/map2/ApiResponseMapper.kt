@file:JvmName("ApiResponseMapper")

package app.map2

import welratec.trakzee.network.ApiResponse

/** The Kotlin callers' form of ViewResultMapperKt.toViewResult: `response.toViewResult()`. */
fun <T> ApiResponse<T>.toViewResult(): ViewResult<T> = ViewResultMapperKt.toViewResult(this)
