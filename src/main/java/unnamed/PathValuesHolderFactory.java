/*
 * Non-instantiable factory that builds a property animation holder moving a PointF property along
 * a Path.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

class PathValuesHolderFactory {
    private PathValuesHolderFactory() {
    }

    /**
     * 根据路径为PointF属性创建一个{@link PropertyValuesHolder}
     * @param prop 要生成属性动画的属性
     * @param path 路径用来生成具体的属性值
     * @return 创建的PropertyValuesHolder
     */
    static PropertyValuesHolder createPathValuesHolder(Property<?, PointF> prop, Path path){
        // A null converter works only because the property's type is PointF, so points along the
        // path are set directly.
        return PropertyValuesHolder.ofObject(prop,null,path);
    }
}
