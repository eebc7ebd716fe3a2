package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name (the data binding compiler writes it into every
 * app): it merges the app's own mapper, which in turn lists the library adapters' mapper as its
 * dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new unnamed.DataBinderMapperImpl());
    }
}
