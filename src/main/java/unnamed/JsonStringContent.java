/*
 * Parser element that serializes its text wrapped in single quotes without escaping; the formatted
 * form only prepends the requested indent and ignores forceIndent.
 */
package unnamed;

import androidx.constraintlayout.core.parser.CLElement;

public class JsonStringContent extends CLElement {
  public JsonStringContent(char[] content) {
    super(content);
  }
  
  public static CLElement allocate(char[] content) {
    return new JsonStringContent(content);
  }
  
  @Override
  protected String toFormattedJSON(int indent, int forceIndent) {
    StringBuilder stringBuilder = new StringBuilder();
    addIndent(stringBuilder, indent);
    stringBuilder.append("'").append(content()).append("'");
    return stringBuilder.toString();
  }
  
  @Override
  protected String toJSON() {
    return "'" + content() + "'";
  }
}
