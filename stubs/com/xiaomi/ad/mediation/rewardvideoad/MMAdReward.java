// Stand-in for the Xiaomi ad mediation SDK (com.xiaomi.ad.mediation; not served; a plain stand-in).
package com.xiaomi.ad.mediation.rewardvideoad;

/** The reward of a watched video. */
public class MMAdReward {
}
