// Stand-in for Gson's ReflectionHelper (constructor description, logger).
package reflection;

import java.lang.reflect.Constructor;

import logging.ReflectionLogger;

public final class ConstructorFormatter {
    public static ReflectionLogger logger = new ReflectionLogger();

    public static String describe(Constructor constructor) {
        // Gives Constructor.toString, not Gson's shorter class-and-parameter-types form.
        return String.valueOf(constructor);
    }
}
