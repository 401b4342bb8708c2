/*
 * Represents one item in an attachment list, and the int type field decides the item's view kind.
 * An item is built either from just a type, which leaves the file fields null, or from a file id,
 * a remote path and a nested TicketAttachment, in which case type keeps its default of 1. A local
 * file path can be attached later through its setter.
 */
package com.valroto.foxcloud.net.model.ticket;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * getItemType, required by MultiItemEntity, returns the type field.
 */
public class TicketAttachmentModel implements MultiItemEntity {
    private String fileID;
    private String filePath;
    /**
     * Starts as an empty string rather than null, so reading it before setLocalFilePath is called
     * never yields null.
     */
    private String localFilePath = "";
    private TicketAttachment zohoAttachment;
    private int type = 1;

    public TicketAttachmentModel(int type) {
        this.type = type;
    }

    public TicketAttachmentModel(String fileID, String filePath, TicketAttachment zohoAttachment) {
        this.fileID = fileID;
        this.filePath = filePath;
        this.zohoAttachment = zohoAttachment;
    }

    public String getFileID() {
        return fileID;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public TicketAttachment getZohoAttachment() {
        return zohoAttachment;
    }

    /**
     * The parameter is named filePath, but the method writes only localFilePath and leaves the
     * remote filePath field unchanged.
     */
    public void setLocalFilePath(String filePath) {
        this.localFilePath = filePath;
    }

    /**
     * Changing type after creation changes what getItemType reports for this item.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Read-only metadata for a stored attachment, in which size is an int and createdTime is kept
     * as an unparsed string.
     */
    public static class TicketAttachment {
        private String id;
        private String creatorId;
        private String name;
        private boolean isPublic;
        private int size;
        private String href;
        private String createdTime;

        public TicketAttachment(String id, String creatorId, String name, boolean isPublic, int size, String href, String createdTime) {
            this.id = id;
            this.creatorId = creatorId;
            this.name = name;
            this.isPublic = isPublic;
            this.size = size;
            this.href = href;
            this.createdTime = createdTime;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public String getHref() {
            return href;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSize() {
            return size;
        }

        public boolean isPublic() {
            return isPublic;
        }
    }
}
