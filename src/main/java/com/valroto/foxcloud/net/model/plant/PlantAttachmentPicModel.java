/*
 * Pairs a numeric fileID with a filePath string. The class is Serializable, and both fields can be
 * read only through getters.
 */
package com.valroto.foxcloud.net.model.plant;

import java.io.Serializable;

public class PlantAttachmentPicModel implements Serializable {
    private long fileID;
    private String filePath;

    public long getFileID() {
        return fileID;
    }

    public String getFilePath() {
        return filePath;
    }
}
