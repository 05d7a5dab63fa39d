// Stand-in for Glide RequestOptions as a plain value.
package imageoptions;

public class LoadOptions {
}
