/*
 * Holds an injected list; reading it before injection throws.
 */
package callbacks

import javax.inject.Inject

class DialogCallback {
    @Inject
    lateinit var items: ArrayList<Any>
}
