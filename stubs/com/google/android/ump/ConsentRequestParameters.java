// Stand-in for Google's consent SDK, User Messaging Platform (not served here): only what this project calls.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
