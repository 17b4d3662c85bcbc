/*
 * Extends FeipApiErrorParser with one reaction: an OutdatedPlatformVersion error notifies
 * UpdateRequiredRepository, which raises the update screen.
 */
package co.jalrovex.tokyo.data.network.error

import co.jalrovex.network.error.ApiError
import co.jalrovex.network.error.handler.ApiThrowableMapper
import co.jalrovex.network.error.handler.FeipApiErrorParser
import co.jalrovex.tokyo.domain.UpdateRequiredRepository
import co.jalrovex.tokyo.domain.error.OutdatedPlatformVersion

/**
 * Parses the app's 422 bodies; an outdated app version also raises the update-required screen.
 */
class TkyApiErrorParser(
    throwableMapper: ApiThrowableMapper,
    private val updateRequiredRepository: UpdateRequiredRepository
) : FeipApiErrorParser(throwableMapper) {

    override fun handleError(error: ApiError) {
        // Any other ApiError triggers nothing here.
        if (error is OutdatedPlatformVersion) {
            updateRequiredRepository.notifyUpdateRequired()
        }
    }
}
