package unnamed;

public interface TextProcessor extends SerializationFilter {
   /**
    * Produces text for the given name and value of object.
    */
   String process(Object object, String name, Object value);
}
