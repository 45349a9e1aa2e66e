// Declares kotlin-stdlib types (internal there, or public under another name) that the first commit's
// stdlib copies name; each hands on to the stdlib. Only what those copies use.
package reflect

typealias ReflectElement = kotlin.reflect.KAnnotatedElement
typealias ReflectType = kotlin.reflect.KType
