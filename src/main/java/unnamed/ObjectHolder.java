package unnamed;

public final class ObjectHolder {

    private final ObjectWrapper2 object;

    ObjectHolder(ObjectWrapper2 object) {
        // The wrapped object must be non-null; checkNotNull guards construction.
        this.object = Preconditions.checkNotNull(object);
    }

    public final ObjectWrapper2 getObject() {
        return this.object;
    }
}
