// Stand-in for Gson's @SerializedName under another name: the JSON key of a field.
// app.network.ApiClient's Gson reads it through a FieldNamingStrategy.
package serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface FieldName {
    String value();
}
