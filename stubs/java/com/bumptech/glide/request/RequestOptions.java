// Stand-in for com.bumptech.glide.request.RequestOptions: options on their own, applied to a request.
package com.bumptech.glide.request;

// Raw base on purpose: the app's ChatRequestOptions overrides the base methods with BaseRequestOptions results.
public class RequestOptions extends BaseRequestOptions {
}
