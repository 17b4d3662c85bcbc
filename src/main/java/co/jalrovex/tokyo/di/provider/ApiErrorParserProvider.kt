/*
 * Builds a new TkyApiErrorParser on each get(), handing it the injected ApiThrowableMapper and
 * UpdateRequiredRepository; whether the result is shared depends on how the binding is scoped.
 */
package co.jalrovex.tokyo.di.provider

import co.jalrovex.network.error.handler.ApiErrorParser
import co.jalrovex.network.error.handler.ApiThrowableMapper
import co.jalrovex.tokyo.data.network.error.TkyApiErrorParser
import co.jalrovex.tokyo.domain.UpdateRequiredRepository

import javax.inject.Inject
import javax.inject.Provider

class ApiErrorParserProvider @Inject constructor(
    private val throwableMapper: ApiThrowableMapper,
    private val updateRequiredRepository: UpdateRequiredRepository
) : Provider<ApiErrorParser> {
    override fun get(): ApiErrorParser = TkyApiErrorParser(throwableMapper, updateRequiredRepository)
}
