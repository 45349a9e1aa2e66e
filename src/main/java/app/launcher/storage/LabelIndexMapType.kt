/*
 * Gson type token that decodes JSON objects into insertion-ordered String-to-Int maps.
 */
package app.launcher.storage

import com.google.gson.reflect.TypeToken

class LabelIndexMapType : TypeToken<LinkedHashMap<String, Int>>()
