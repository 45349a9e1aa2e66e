// Stand-in for kotlinx.coroutines internals merged into app.permissions.PermissionUtils (its library
// half, which no app code calls): a job's failed state and a boxed pending state.
package app.jobs

class FailedResult(val handled: Boolean, val cause: Throwable)

class PendingStateBox(val state: Any?)
