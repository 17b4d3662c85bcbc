package co.jalrovex.tokyo.catalog_core.di

import co.jalrovex.tokyo.catalog_core.domain.FiltersRepository

/**
 * Makes a new, empty FiltersRepository; every catalog flow gets its own.
 */
interface FiltersRepositoryFactory {
    fun create(): FiltersRepository
}
