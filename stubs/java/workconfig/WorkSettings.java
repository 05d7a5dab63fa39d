// Stand-in for a configuration holder (constructor parameter type only).
package workconfig;

public class WorkSettings {
}
