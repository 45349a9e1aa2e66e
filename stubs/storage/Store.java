// Declares a library type that appupdate.ContextHolder's unused provider half names; no served package has it.
package storage;

public final class Store<T> {
}
