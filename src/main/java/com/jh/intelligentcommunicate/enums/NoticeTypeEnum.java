package com.jh.intelligentcommunicate.enums;

/**
 * The read states that a notice's receivers are listed by, in the order of the detail screen's
 * tabs; the type is the number that the server's store list takes for the state.
 */
public enum NoticeTypeEnum {
    /**
     * Requests send getType(), not ordinal(). Keep these numbers if the order ever changes.
     */
    ALL(0), SURE(1), UNSURE(2), UNREAD(3);

    private final int type;

    NoticeTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
