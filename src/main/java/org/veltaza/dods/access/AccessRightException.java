package org.veltaza.dods.access;

/**
 * The user lacks the right for the requested action ("Get", "GetAttr", "SetAttr", "Copy",
 * "Delete", "Query", "QueryAttr").
 */
public class AccessRightException extends AccessException {

    /**
     * @param message   the text, e.g. "No access !"
     * @param user      the user that was refused
     * @param action    the action that was refused
     * @param dataObject the data object concerned, or null
     * @param className the class concerned, or null
     * @param attrName  the attribute (column) concerned, or null
     * @param detail1   further detail, or null
     * @param detail2   further detail, or null
     * @param attrType  the type of the attribute, or null
     * @param operator  the query operator, or null
     */
    public AccessRightException(String message, User user, String action, Object dataObject, String className,
                                String attrName, Object detail1, Object detail2, String attrType, String operator) {
        // A refusal has no cause. It is the User's answer, not a failure. Only the request parts
        // that are not null appear in the message.
        super(describe(message, user, action, dataObject, className, attrName, detail1, detail2, attrType, operator),
              null);
    }
}
