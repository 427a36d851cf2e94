// Stand-in for the HMS ads SDK: the reward that a reward ad grants.
package com.huawei.hms.ads.reward;

public class Reward {
}
