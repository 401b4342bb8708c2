/*
 * Read-only agent ID and name; there are no setters, so a fresh instance returns null from both
 * getters.
 */
package com.valroto.foxcloud.net.model.register;

public class AgentInfoModel {
    private String agentID;
    private String agentName;

    public String getAgentID() {
        return agentID;
    }

    public String getAgentName() {
        return agentName;
    }
}
