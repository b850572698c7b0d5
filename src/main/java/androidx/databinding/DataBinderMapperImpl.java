package androidx.databinding;

/**
 * The mapper DataBindingUtil loads. It merges the app's mapper, which brings in its dependencies
 * (the base module's mapper and the adapters library's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dorlevan.baseapp.DataBinderMapperImpl());
    }
}
