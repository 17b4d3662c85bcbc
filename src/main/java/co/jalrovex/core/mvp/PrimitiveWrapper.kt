package co.jalrovex.core.mvp

/**
 * Carries an id or a flag through Toothpick, which binds by class: bound with
 * `bind(PrimitiveWrapper::class.java).toInstance(PrimitiveWrapper(id))` and injected as
 * `PrimitiveWrapper<Long>`. The type argument is not checked at runtime.
 */
class PrimitiveWrapper<out T>(val value: T)
