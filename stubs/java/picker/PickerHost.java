// Stand-in for a media picker library's host (only passed to ConsentManager).
package picker;

public interface PickerHost {
}
