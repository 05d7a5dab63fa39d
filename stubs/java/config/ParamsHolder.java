// Stand-in for the ads SDK's parameters holder.
package config;

import imaging.ImageOptions;
import requests.RequestOption;

public class ParamsHolder {
    public static Object defaultParams;

    public ParamsHolder(RequestOption first, RequestOption second, RequestOption third, RequestOption fourth,
            TimeoutPolicy firstPolicy, TimeoutPolicy secondPolicy, ImageOptions imageOptions) {
    }
}
