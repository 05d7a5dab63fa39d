// Stand-in for Glide's Transition under the name ImageTarget's callers use; targets receive null.
package transitions;

public interface ImageTransition extends x2.c_2 {
}
