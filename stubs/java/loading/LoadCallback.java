// Stand-in for a Glide request-options supplier (c() gives the default load options).
package loading;

import imageoptions.LoadOptions;

public interface LoadCallback {
    LoadOptions c();
}
