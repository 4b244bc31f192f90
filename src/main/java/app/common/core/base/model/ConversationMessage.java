package app.common.core.base.model;

/** One message of a report's conversation, as the getReportConversation reply gives it. */
public class ConversationMessage {
    public String messageId;
    public String message;
    /** "user" for the reporter's own messages, otherwise who answered. */
    public String sentBy;
    public String sentDateTime;
    public String formattedTime;

    public ConversationMessage(String messageId, String message, String sentBy, String sentDateTime, String formattedTime) {
        this.messageId = messageId;
        this.message = message;
        this.sentBy = sentBy;
        this.sentDateTime = sentDateTime;
        this.formattedTime = formattedTime;
    }
}
