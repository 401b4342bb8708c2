// Stand-in for the data-binding mapper that the binding-collection-adapter library's build
// generates (named by the app's mapper; the library is used nowhere else). It has no layouts of
// its own, so it binds none.
package me.tatarka.bindingcollectionadapter2.recyclerview;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Null for every id; a generated mapper names its BR ids, 0 being "_all".
        return null;
    }
}
