/*
 * Stand-in for the JSON object that ships with the Vserv ad SDK: org.json's
 * object, whose get(String) Midlet reads.
 */
package unnamed;

import org.json.JSONObject;

public class JsonObject extends JSONObject {
	public JsonObject(String text) {
		super(text);
	}
}
