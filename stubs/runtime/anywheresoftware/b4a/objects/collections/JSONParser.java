// Stand-in for B4A's JSON library: parses JSON text into Lists and Maps.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	/**
	 * Only a top-level array can be parsed here; the B4A JSONParser also has NextObject, which
	 * returns a Map.
	 */
	public List NextArray() throws JSONException {
		List list = new List();
		list.setObject(toJava(new JSONArray(text)));
		return list;
	}

	private static Object toJava(Object value) throws JSONException {
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			ArrayList<Object> items = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++)
				items.add(toJava(array.get(i)));
			return items;
		}
		if (value instanceof JSONObject) {
			JSONObject object = (JSONObject) value;
			Map.MyMap map = new Map.MyMap();
			for (Iterator<String> keys = object.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, toJava(object.get(key)));
			}
			return map;
		}
		return value == JSONObject.NULL ? null : value;
	}
}
