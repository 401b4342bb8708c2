package unnamed;

import com.alibaba.fastjson.TypeReference;

/**
 * fastjson's TypeReference under the name the app uses: an anonymous subclass captures its type
 * argument.
 */
public class StringMapTypeToken<T> extends TypeReference<T> {
}
