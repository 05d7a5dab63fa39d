package app.remote2;

import app.api.ApiCall;

import body.RawBody;

import http.HttpGet;
import http.StreamResponse;
import http.TargetUrl;

public interface RemoteService {
    @HttpGet
    @StreamResponse
    ApiCall<RawBody> fetch(@TargetUrl String url);
}
