/*
 * A fastjson SerializeFilter whose process maps an object, a property name and a value to a
 * result.
 */
package unnamed;

import com.alibaba.fastjson.serializer.SerializeFilter;

public interface Processor extends SerializeFilter {
   Object process(Object object, String name, Object value);
}
