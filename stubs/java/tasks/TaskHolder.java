// Stand-in for a Play services task holder: source is the task's owner.
package tasks;

public class TaskHolder {
    public Object source;
}
