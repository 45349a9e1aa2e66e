package androidx.databinding;

/**
 * Build output that the Android Gradle plugin generates for an app with data binding: the mapper
 * DataBindingUtil creates, which hands every layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.prilazo.windix11launcherr22.DataBinderMapperImpl());
  }
}
