package androidx.databinding;

/**
 * The merged mapper through which DataBindingUtil finds the app's bindings (the data-binding
 * compiler writes this class; this build has no such compiler).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new io.timelimit.android.DataBinderMapperImpl());
    }
}
