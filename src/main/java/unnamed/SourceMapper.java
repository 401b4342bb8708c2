package unnamed;

@FunctionalInterface
public interface SourceMapper<T, R> {
    R apply(FlowableSource<T> source);
}
