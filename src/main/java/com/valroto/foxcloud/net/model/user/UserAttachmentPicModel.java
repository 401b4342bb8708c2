/*
 * Serializable, read-only pair of a file ID and a file path, both kept as strings.
 */
package com.valroto.foxcloud.net.model.user;

import java.io.Serializable;

public class UserAttachmentPicModel implements Serializable {

  private String fileID;
  private String filePath;

  public String getFileID() {
    return fileID;
  }

  public String getFilePath() {
    return filePath;
  }

}
