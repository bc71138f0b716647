package com.jh.common.login.bean;

/**
 * The security server of a C+ login result: whether it is on, its address, name and port.
 */
public class SecurityOther {
    /**
     * All four values stay strings, the enable flag and the port included. Nothing here checks
     * their form, so readers must parse them.
     */
    private String securityEnable;
    private String securityIpAddress;
    private String securityName;
    private String securityPort;

    public String getSecurityEnable() {
        return securityEnable;
    }

    public void setSecurityEnable(String securityEnable) {
        this.securityEnable = securityEnable;
    }

    public String getSecurityIpAddress() {
        return securityIpAddress;
    }

    public void setSecurityIpAddress(String securityIpAddress) {
        this.securityIpAddress = securityIpAddress;
    }

    public String getSecurityName() {
        return securityName;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public String getSecurityPort() {
        return securityPort;
    }

    public void setSecurityPort(String securityPort) {
        this.securityPort = securityPort;
    }
}
