// Stand-in for a sign-out task holder (owner is the screen that asked).
package profiles;

public class ProfileActionHandler {
    public Object owner;
}
