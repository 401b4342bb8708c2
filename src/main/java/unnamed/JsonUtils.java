package unnamed;

/**
 * fastjson's JSON under the name PlantFragmentMicroDetail uses (parseObject by class or TypeReference).
 */
public abstract class JsonUtils extends com.alibaba.fastjson.JSON {
}
