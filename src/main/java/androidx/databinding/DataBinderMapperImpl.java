package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. As the Android Gradle plugin generates it, it merges the
 * app's own mapper, which brings in the base-adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galnero.phone.itg.clap.findphone.DataBinderMapperImpl());
    }
}
