/*
 * Gson type token that decodes a JSON array into an ArrayList of Strings.
 */
package app.launcher.storage

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<ArrayList<String>>()
