package result

/**
 * Result of a request whose reply carries no data: only its success is reported.
 */
object EmptyResult
