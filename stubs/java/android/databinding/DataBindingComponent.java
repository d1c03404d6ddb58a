/*
 * Stand-in for the data-binding runtime (com.android.databinding:library): the component that
 * generated bindings are handed; this app defines no binding adapters, so it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
