// Stand-in for a Play services dependency component.
package deps;

public class Component {
}
