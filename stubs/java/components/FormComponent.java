// Stand-in for the UMP form component.
package components;

public class FormComponent {
    public FormComponent(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {}
}
