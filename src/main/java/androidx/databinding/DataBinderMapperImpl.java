package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads, as Android's build generates it: the app
 * module's mapper, whose dependencies are added after it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zaldavik.node.DataBinderMapperImpl());
  }
}
