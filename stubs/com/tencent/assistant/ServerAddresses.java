// Stand-in for the app-store "superapp" SDK's server addresses (the SDK core is not served by any registry).
package com.tencent.assistant;

public class ServerAddresses {
    public static class ServerAddressSet {
        public static String release = "http://superapp.example/";
        public static String test = "http://test.superapp.example/";
        public static String debug = "http://debug.superapp.example/";
    }
}
