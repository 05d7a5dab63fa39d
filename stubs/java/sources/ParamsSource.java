// Stand-in for the ads SDK's parameter source (the options a params holder is built from).
package sources;

public class ParamsSource {
    public Object firstOption, secondOption, thirdOption, fourthOption;
    public Object firstPolicy, secondPolicy;
    public Object imageOptions;
}
