/*
 * Stands in for the androidx.databinding.DataBinderMapperImpl that the Android data-binding
 * compiler writes for each app, and that DataBindingUtil creates as its mapper. It merges the app
 * module's mapper (com.mm.android.direct.gdmssphone.DataBinderMapperImpl), which in turn brings in
 * the device module's and the libraries' mappers through collectDependencies.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mm.android.direct.gdmssphone.DataBinderMapperImpl());
  }
}
