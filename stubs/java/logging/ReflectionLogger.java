// Stand-in for a Gson reflection-access logger.
package logging;

public class ReflectionLogger {
}
