// Stand-in for Material's SnackbarManager record (a shown bar and its timeout), merged into the app's
// MessageHandlerCallback.
package records;

public class TimedRecord {
}
