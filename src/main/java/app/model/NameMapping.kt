/*
 * Pairs a nullable key and value; mappingID is only a constructor parameter and is never stored.
 */
package app.model

class NameMapping(var key: String?, var value: String?, mappingID: String)
