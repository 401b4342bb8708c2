/*
 * Holds the list of threads on a ticket. Each thread carries an id, status, reply permission,
 * channel, timestamps as strings, direction, content type, visibility, content, quoted content and
 * an Author with a type, name and email. Threads and Author are filled through their constructors
 * and expose getters only, while the outer list has no setter or constructor.
 */
package com.valroto.foxcloud.net.model.ticket;

import java.util.List;

public class TicketThreadModel {
    /**
     * This class offers no way to set it, so it is null unless written by reflection, and
     * getThreads returns that reference directly.
     */
    private List<Threads> threads;

    public static class Threads {
        private String id;
        private String status;
        private boolean canReply;
        private String channel;
        private String createdTime;
        private String summary;
        private String direction;
        private String contentType;
        private String type;
        private String visibility;
        private String content;
        private String quotedContent;
        private String respondedIn;
        /**
         * May be null if the constructor received null, and getAuthor passes it through unchanged.
         */
        private Author author;

        /**
         * Takes fourteen arguments in field order, and twelve of them are Strings. A swapped pair
         * such as content and quotedContent therefore compiles without error and silently
         * misplaces data.
         */
        public Threads(String id, String status, boolean canReply, String channel, String createdTime, String summary, String direction, String contentType, String type, String visibility, String content, String quotedContent, String respondedIn, Author author) {
            this.id = id;
            this.status = status;
            this.canReply = canReply;
            this.channel = channel;
            this.createdTime = createdTime;
            this.summary = summary;
            this.direction = direction;
            this.contentType = contentType;
            this.type = type;
            this.visibility = visibility;
            this.content = content;
            this.quotedContent = quotedContent;
            this.respondedIn = respondedIn;
            this.author = author;
        }

        public Author getAuthor() {
            return author;
        }

        public String getChannel() {
            return channel;
        }

        public String getContent() {
            return content;
        }

        public String getContentType() {
            return contentType;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getDirection() {
            return direction;
        }

        public String getId() {
            return id;
        }

        public String getQuotedContent() {
            return quotedContent;
        }

        public String getRespondedIn() {
            return respondedIn;
        }

        public String getStatus() {
            return status;
        }

        public String getSummary() {
            return summary;
        }

        public String getType() {
            return type;
        }

        public String getVisibility() {
            return visibility;
        }

        public boolean isCanReply() {
            return canReply;
        }
    }

    public static class Author {
        private String type;
        private String name;
        private String email;

        /**
         * The arguments follow the field order of type, name and email, and all three are Strings,
         * so callers must keep that order.
         */
        public Author(String type, String name, String email) {
            this.type = type;
            this.name = name;
            this.email = email;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }

    public List<Threads> getThreads() {
        return threads;
    }
}
