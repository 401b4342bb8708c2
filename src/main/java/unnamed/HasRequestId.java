package unnamed;

// 请求标识符
public interface HasRequestId {
    // 获取标识
    String getRequestId();
}
