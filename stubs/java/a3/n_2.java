// Stand-in for Gson (com.google.gson.Gson) under its shrunk name: f = toJson, c = fromJson with the
// class first. Field keys come from the @SerializedName stand-ins (m5.b_2, json.JsonKey, ...).
package a3;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class n_2 {
    static final List<String> KEYS = Arrays.asList("m5.b_2", "json.JsonKey", "json.JsonName",
            "annotations.JsonKey", "serialization.FieldName");

    public final Gson gson = new GsonBuilder().setFieldNamingStrategy(n_2::jsonName).create();

    static String jsonName(Field f) {
        for (Annotation a : f.getAnnotations()) {
            if (KEYS.contains(a.annotationType().getName())) {
                try {
                    return (String) a.annotationType().getMethod("value").invoke(a);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return f.getName();
    }

    public String f(Object value) {
        return gson.toJson(value);
    }

    public <T> T c(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
