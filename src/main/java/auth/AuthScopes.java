/*
 * Keeps one shared ApiClientBuilder, created with argument 1 when the class loads, and also builds
 * profile and email Scope objects.
 */
package auth;

import builders.ApiClientBuilder;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final ApiClientBuilder defaultScope;

    static {
        defaultScope = new ApiClientBuilder(1);
        new Scope("profile", 1);
        new Scope("email", 1);
    }
}
