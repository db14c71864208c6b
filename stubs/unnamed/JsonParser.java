/*
 * Stand-in for the JSON parser that ships with the Vserv ad SDK: the parse is
 * handed on to org.json.
 */
package unnamed;

public class JsonParser {
	private String text;

	public JsonParser(String text) {
		this.text = text;
	}

	public Object parse() {
		return new JsonObject(text);
	}
}
