/*
 * fastjson serialize filter mapping an object, property name and value to a string.
 */
package unnamed;

import com.alibaba.fastjson.serializer.SerializeFilter;

public interface TextProcessor extends SerializeFilter {
   String process(Object object, String name, Object value);
}
