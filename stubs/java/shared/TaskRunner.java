// Stand-in for the second UMP form action handler (and, by name only, a WorkManager task executor).
package shared;

public interface TaskRunner extends consent.ump.ActionHandler {
}
