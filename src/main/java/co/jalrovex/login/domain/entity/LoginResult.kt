package co.jalrovex.login.domain.entity

/**
 * What a confirmed code gives. The base class carries nothing (a phone change, for one, only
 * succeeds); a login gives a [LoginResultEntity] with the token.
 */
open class LoginResult
