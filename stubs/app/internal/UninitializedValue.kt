// Declares kotlin-stdlib types (internal there, or public under another name) that the first commit's
// stdlib copies name; each hands on to the stdlib. Only what those copies use.
package app.internal

internal object UninitializedValue
