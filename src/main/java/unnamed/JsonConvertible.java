package unnamed;

/**
 * Implemented by types that can render themselves as a JSON string.
 */
public interface JsonConvertible {
    /**
     * 将自身转换为标准JSON字符串
     *
     * @return Json字符串
     */
    String toJSONString();
}
