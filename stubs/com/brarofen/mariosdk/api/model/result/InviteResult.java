// Stand-in for Wandoujia's game SDK (com.brarofen.mariosdk; not served; a plain stand-in).
package com.brarofen.mariosdk.api.model.result;

public class InviteResult {
    private final int inviteeCount;

    public InviteResult(int inviteeCount) {
        this.inviteeCount = inviteeCount;
    }

    public int getInviteeCount() {
        return inviteeCount;
    }
}
