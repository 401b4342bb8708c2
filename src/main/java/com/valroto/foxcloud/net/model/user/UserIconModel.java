/*
 * Serializable, read-only pair of a file path and a file ID held as a long, not a string as in
 * UserAttachmentPicModel.
 */
package com.valroto.foxcloud.net.model.user;

import java.io.Serializable;

public class UserIconModel implements Serializable {

  private long fileID;
  private String filePath;

  public long getFileID() {
    return fileID;
  }

  public String getFilePath() {
    return filePath;
  }

}
