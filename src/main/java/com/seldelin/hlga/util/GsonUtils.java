/*
 * Wraps Gson to turn objects into JSON and JSON back into objects or typed lists. Most methods
 * share one static Gson instance. parseIntegerList swaps that shared instance for one carrying
 * IntegerAdapter, so calls made after it use the new one. parseList builds its own Gson on each
 * call, and toJsonString, jsonToList and jsonToBeanList only forward.
 */
package com.seldelin.hlga.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    private static Gson gson = new Gson();

    public static String toJson(Object example) {
        return gson.toJson(example);
    }


    public static <T> T fromJson(String json, Class<T> example) {
        if (gson != null) {
            return gson.fromJson(json, example);
        }
        return null;
    }

    /**
     * The elements are read as example.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> example) {
        List<T> list = null;
        if (gson != null) {
            // getParameterized builds the runtime type List<example>; without an element type Gson
            // would fill the list with generic maps instead of example objects.
            Type type = TypeToken.getParameterized(List.class, example).getType();
            list = gson.fromJson(json, type);
        }

        return list;
    }


    public static String toJsonOrNull(Object object) {
        String json = null;
        if (gson != null) {
            json = gson.toJson(object);
        }
        return json;
    }

    static public List<Integer> parseIntegerList(String json) {
        // Replaces the shared instance with one using the integer adapter
        gson = new GsonBuilder().registerTypeAdapter(int.class, new IntegerAdapter()).create();
        List<Integer> integerList = new ArrayList<>();
        // The root must be a JSON array, or getAsJsonArray throws IllegalStateException; each
        // element is converted on its own, e.g. "[1,2]" gives [1, 2].
        JsonElement root = new JsonParser().parse(json);
        for (JsonElement ints : root.getAsJsonArray()) {
            integerList.add(gson.fromJson(ints, Integer.class));
        }
        return integerList;
    }

    static public <T> List<T> parseList(String json, Class<T> example) {
        // Uses a fresh default Gson, so neither the shared instance nor the integer adapter takes
        // part; each array element is read as example.
        Gson gson2 = new Gson();
        List<T> integerList = new ArrayList<>();
        JsonElement root = new JsonParser().parse(json);
        for (JsonElement ints : root.getAsJsonArray()) {
            integerList.add(gson2.fromJson(ints, example));
        }
        return integerList;
    }

    static public class IntegerAdapter extends TypeAdapter<Integer> {

        @Override
        public Integer read(JsonReader in) throws IOException {
            // A JSON null is consumed and read as a null Integer; any other token goes to nextInt,
            // which throws for a value that is not an integer, such as 1.5.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            return in.nextInt();
        }

        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
            out.value(value);
        }
    }

    public static String toJsonString(Object object) {
        return toJson(object);
    }

    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        return fromJsonList(json, clazz);
    }

    public static <T> List<T> jsonToBeanList(String json, Class<T> clazz) {
        return fromJsonList(json, clazz);
    }
}
