// Stand-in for Gson (com.google.gson.Gson) under its shrunk name: f = toJson, c = fromJson with the
// class first. Field keys come from the @SerializedName stand-ins (m5.b_2, json.JsonKey, ...), read as
// app.network.ApiClient reads them.
package a3;

import app.network.ApiClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class n_2 {
    public final Gson gson = new GsonBuilder().setFieldNamingStrategy(ApiClient::jsonName).create();

    public String f(Object value) {
        return gson.toJson(value);
    }

    public <T> T c(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
