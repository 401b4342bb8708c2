package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.MessageLite;

/**
 * MessageLite 或者 Builder
 */
public interface ProtoMessageLiteOrBuilder extends MessageLiteOrBuilder {
    /**
     * 获取当前 MessageLite 或者 Builder 的默认实例
     *
     * @return 默认实例
     */
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * Redeclared from MessageLiteOrBuilder; the inherited contract is unchanged.
     */
    @Override
    boolean isInitialized();

}
