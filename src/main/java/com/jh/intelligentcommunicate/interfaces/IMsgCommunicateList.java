package com.jh.intelligentcommunicate.interfaces;

/**
 * The received notices' screen, told which attachment of a notice was tapped.
 */
public interface IMsgCommunicateList {
    /**
     * Everything needed to open the attachment, plus the releaseId of the notice it came from.
     */
    void onitemClick(String attachName, String attachType, String attachLink, String releaseId);
}
