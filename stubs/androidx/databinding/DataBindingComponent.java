package androidx.databinding;

/** Stand-in for androidx.databinding's DataBindingComponent (androidx.databinding is not served). */
public interface DataBindingComponent {
}
