/*
 * Stands in for the DataBindingComponent interface that the Android data-binding compiler writes
 * for each app. It lists the getters of instance binding adapters; the app's layouts use none, so
 * the interface is empty. DataBindingUtil and the module mappers pass it through as the component.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
