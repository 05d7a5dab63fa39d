// Stand-in for a Play services environment handle.
package platform;

public class Environment {
}
