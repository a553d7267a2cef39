// Stand-in for the maker's network library (com.blizzard.tool), not served here: holds a request's URL.
package com.blizzard.tool.network;

public final class RequestBuilder {
    final String url;

    private RequestBuilder(String url) {
        this.url = url;
    }

    public static RequestBuilder build(String url) {
        return new RequestBuilder(url);
    }
}
