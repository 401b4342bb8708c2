package unnamed;

/**
 * process receives an object, a name and a value, and returns an object.
 */
public interface Processor extends BaseFilter {
   Object process(Object object, String name, Object value);
}
