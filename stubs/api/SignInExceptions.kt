// Stand-in: the errors the sign-in server answers with (see ServerApi).
package api

/** The request was malformed or named a code that does not match the one issued. */
open class BadRequestException(message: String) : Exception(message)

/** The code was right but is no longer valid; a new code must be requested. */
class CodeExpiredException : BadRequestException("code expired")

/** Sign-in by mail is blocked for this address. */
class MailBlockedException : Exception("mail blocked")

/** This address may not be used to sign in. */
class MailNotAllowedException : Exception("mail not allowed")

/** Too many codes were requested for this address. */
class RateLimitException : Exception("rate limit")
