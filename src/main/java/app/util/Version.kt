/*
 * A version fixed at 1.7.10 and packed into one int, one byte per component, so ordering and
 * equality just compare that int.
 */
package app.util

class Version :
        Comparable<Version> {
    val major: Int = 1
    val minor: Int = 7
    val patch: Int = 10
    val code: Int

    init {
        if (!(major in 0..255 && minor in 0..255 && patch in 0..255)) {
            throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch")
        }

        // 1.7.10 gives 65536 + 1792 + 10 = 67338. The 0..255 check keeps the bytes from
        // overlapping.
        code = (major shl 16) + (minor shl 8) + patch
    }

    override fun compareTo(other: Version): Int = code - other.code

    override fun equals(other: Any?): Boolean {
        val otherVersion = other as? Version ?: return false
        return this.code == otherVersion.code
    }

    override fun hashCode(): Int = code

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        val CURRENT = Version()
    }
}
