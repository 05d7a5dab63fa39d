// Stand-in for WorkManager's Processor (only passed along).
package processing;

public class Processor {
}
