package unnamed;

/**
 * Only redeclares the inherited default-instance and initialization methods; adds no members.
 */
public interface ProtoMessageOrBuilder extends MessageLiteOrBuilder {
    @Override
    com.google.protobuf.l getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
