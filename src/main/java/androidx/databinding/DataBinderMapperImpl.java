package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by name: it serves the app's layouts through the
 * app's own mapper and, through its dependencies, the libraries' ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obnotec.freefast.proxy.DataBinderMapperImpl());
    }
}
