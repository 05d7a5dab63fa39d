// Stand-in for a Mobile Ads event wrapper.
package wrappers;

public class DataWrapper {
    public Object payload;
}
