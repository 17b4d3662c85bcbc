package co.jalrovex.tokyo.catalog

import co.jalrovex.tokyo.AppTest
import org.junit.Before

/** A catalog job test: the app started as a user does, with the catalog's test helpers. */
abstract class CatalogAppTest : AppTest() {

    @Before
    fun images() = CatalogTestViews.givePicassoAContext()
}
