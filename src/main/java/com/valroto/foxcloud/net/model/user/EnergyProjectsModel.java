/*
 * Serializable tree of projects, each with a code, an ID, a name, a URL string and a list of
 * areas. Each area holds its own code, ID, name and a planted Value. All fields are read-only
 * through getters.
 */
package com.valroto.foxcloud.net.model.user;

import com.valroto.foxcloud.net.model.Value;

import java.io.Serializable;
import java.util.ArrayList;

public class EnergyProjectsModel implements Serializable {
  private ArrayList<Projects> projects;

  public ArrayList<Projects> getProjects() {
    return projects;
  }

  public static class Projects implements Serializable {
    private String projectCode;
    private String projectID;
    private String projectName;
    private String projectUrl;
    /**
     * Uses the sibling static class Area, not one nested inside Projects, so Area is a type at the
     * same level as Projects.
     */
    private ArrayList<Area> areas;

    public ArrayList<Area> getAreas() {
      return areas;
    }

    public String getProjectCode() {
      return projectCode;
    }

    public String getProjectID() {
      return projectID;
    }

    public String getProjectName() {
      return projectName;
    }

    public String getProjectUrl() {
      return projectUrl;
    }
  }

  /**
   * Must stay Serializable because it is reached through Projects.areas whenever a project is
   * serialized.
   */
  public static class Area implements Serializable {
    private String areaCode;
    private String areaID;
    private String areaName;
    private Value plantedInfo;

    public String getAreaCode() {
      return areaCode;
    }

    public String getAreaID() {
      return areaID;
    }

    public String getAreaName() {
      return areaName;
    }

    public Value getPlantedInfo() {
      return plantedInfo;
    }
  }


}
