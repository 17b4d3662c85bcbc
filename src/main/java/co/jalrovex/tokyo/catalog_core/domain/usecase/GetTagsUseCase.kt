package co.jalrovex.tokyo.catalog_core.domain.usecase

import co.jalrovex.tokyo.utils.domain.entities.TagEntity

import io.reactivex.Single

interface GetTagsUseCase {
    /**
     * The tags products can be filtered by.
     */
    fun getTags(): Single<List<TagEntity>>
}
