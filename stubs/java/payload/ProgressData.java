// Stand-in for WorkManager's Data as a progress record holds it (only stored).
package payload;

public class ProgressData {
}
