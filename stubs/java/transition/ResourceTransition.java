// Stand-in for Glide's Transition under the name ImageLoadTarget's callers use; targets receive null.
package transition;

public interface ResourceTransition extends x2.c_2 {
}
