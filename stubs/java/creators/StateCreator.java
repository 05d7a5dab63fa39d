// Stand-in for a merged Parcelable.Creator of saved states (see SwitchCreator).
package creators;

public class StateCreator extends SwitchCreator {
    public StateCreator(int kind) {
        super(kind);
    }
}
