package com.alrania.rescue.integrate.config;

import java.net.URI;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Address and login key of the maintenance system that road, route and structure data is
 * synchronized from, bound from the "yhxt" settings:
 * <pre>
 * yhxt:
 *   base-url: http://127.0.0.1:18090/yhxt
 *   user-key: local-user-key
 * </pre>
 * Callers build request addresses as "http://" + getUrl() + ":" + getPort() + path, so getUrl()
 * gives the host and getPort() the port followed by any context path of base-url.
 */
@Component
@ConfigurationProperties(prefix = "yhxt")
public class YhxtConfig {

    /**
     * Root address of the maintenance system's API, without a trailing slash.
     */
    private String baseUrl = "http://127.0.0.1:18090/yhxt";

    /**
     * Key sent as the account when logging in for a token.
     */
    private String userKey = "local-user-key";

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    /**
     * Host of base-url, e.g. "127.0.0.1".
     */
    public String getUrl() {
        return baseUri().getHost();
    }

    /**
     * Port of base-url followed by its path, e.g. "18090/yhxt". Without an explicit port the
     * scheme's default (80 or 443) is used.
     */
    public String getPort() {
        URI uri = baseUri();
        int port = uri.getPort();
        if (port < 0) {
            port = "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return port + path;
    }

    private URI baseUri() {
        if (baseUrl == null || baseUrl.trim().isEmpty()) {
            throw new IllegalStateException("yhxt.base-url is not set");
        }
        String value = baseUrl.trim();
        // A bare host such as "10.0.0.5:8080" is read as an http address.
        if (!value.contains("://")) {
            value = "http://" + value;
        }
        URI uri = URI.create(value);
        if (uri.getHost() == null) {
            throw new IllegalStateException("yhxt.base-url has no host: " + baseUrl);
        }
        return uri;
    }
}
