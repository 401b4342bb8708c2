/*
 * Read-only holder for a list of agents, each an ID and a name kept as strings, with no setters or
 * checks.
 */
package com.valroto.foxcloud.net.model.user;

import java.util.List;

public class AgentModel {
    private List<Agent> agents;

    public List<Agent> getAgents() {
        return agents;
    }

    public static class Agent {
        private String agentID;
        private String agentName;

        public String getAgentID() {
            return agentID;
        }

        public String getAgentName() {
            return agentName;
        }
    }
}
