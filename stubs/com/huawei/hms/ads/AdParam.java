// Stand-in for the HMS ads SDK: a request's parameters; the stand-in needs none.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
