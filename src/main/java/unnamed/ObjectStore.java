package unnamed;

/**
 * 对象存储库
 */
public interface ObjectStore {
    /**
     * 根据指定key提取对应的 TransportBackend
     *
     * @param key 查找的key
     * @return 对应的TransportBackend
     */
    TransportBackend get(String key);
}
