/*
 * Groups a file ID with MicroRecognizeModel cells, given both as a list of rows and as a flat
 * list; only getters exist.
 */
package com.valroto.foxcloud.net.model.micro;

import java.util.List;

public class MicroRecognizeList {

    private String fileID;
    private List<List<MicroRecognizeModel>> pvArray;
    private List<MicroRecognizeModel> pvList;

    public String getFileID() {
        return fileID;
    }

    public List<List<MicroRecognizeModel>> getPvArray() {
        return pvArray;
    }

    public List<MicroRecognizeModel> getPvList() {
        return pvList;
    }

}
