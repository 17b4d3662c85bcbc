/*
 * Supplies ApiThrowableMapper as a new TkyApiThrowableMapper on each get(); the provider needs no
 * dependencies.
 */
package co.jalrovex.tokyo.di.provider

import co.jalrovex.network.error.handler.ApiThrowableMapper
import co.jalrovex.tokyo.data.network.error.TkyApiThrowableMapper

import javax.inject.Inject
import javax.inject.Provider

class ApiThrowableMapperProvider @Inject constructor() : Provider<ApiThrowableMapper> {
    override fun get(): ApiThrowableMapper = TkyApiThrowableMapper()
}
