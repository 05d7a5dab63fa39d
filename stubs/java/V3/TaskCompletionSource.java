// Stand-in for the Play services TaskCompletionSource: the producer side of a q_2.
package V3;

public class TaskCompletionSource {
    private final q_2 task = new q_2();

    public q_2 getTask() {
        return task;
    }

    public void setResult(Object value) {
        task.setResult(value);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
