/*
 * Wraps a successful value; equality and hash depend only on the result, and a null result hashes
 * to zero.
 */
package app.migration.result

class Success<S>(val result: S) : GmDomainResult<S>() {

    override fun equals(other: Any?): Boolean =
        other is Success<*> && result == other.result

    override fun hashCode(): Int = result?.hashCode() ?: 0

    override fun toString(): String = "Success(result=$result)"

}
