/*
 * Merges mappers: the constructor registers the app's generated mapper, so binding lookups fall
 * through to it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it joins the app's own mapper, which in turn
 * names the mappers of its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valroto.foxcloud.DataBinderMapperImpl());
    }
}
