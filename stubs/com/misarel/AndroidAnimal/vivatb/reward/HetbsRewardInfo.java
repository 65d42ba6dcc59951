// Stand-in for the mediation ad SDK (renamed into com.misarel.AndroidAnimal.vivatb; not served; a plain stand-in).
package com.misarel.AndroidAnimal.vivatb.reward;

/** The reward of a watched video (the network verified it). */
public class HetbsRewardInfo {
}
