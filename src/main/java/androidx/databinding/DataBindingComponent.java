package androidx.databinding;

/**
 * The data binding compiler writes this interface into every app that uses binding adapters with
 * instance methods. This app has none, so it declares no getters; the binding classes only pass
 * it through to ViewDataBinding.
 */
public interface DataBindingComponent {
}
