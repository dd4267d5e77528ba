package androidx.databinding;

/**
 * What the Android Gradle plugin generates for a module: one getter per binding-adapter class
 * that needs an instance. The app's layouts use no such adapters, so it declares nothing. It is not
 * part of databinding-runtime, which refers to it.
 */
public interface DataBindingComponent {
}
