package androidx.databinding;

/**
 * Build output that the Android Gradle plugin generates for an app with data binding: the component
 * interface the runtime's ViewDataBinding is written against. The app declares no binding adapters,
 * so it has no members.
 */
public interface DataBindingComponent {
}
